package unnamed;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

/**
 * Stand-in for the StickerView library's delete icon event (not the real library): removes the
 * current sticker.
 */
public class DeleteIconEvent extends StickerIcon.IconEvent {
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.removeCurrentSticker();
    }
}
