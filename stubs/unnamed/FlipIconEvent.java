package unnamed;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

/**
 * Stand-in for the StickerView library's flip icon event (not the real library): mirrors the
 * current sticker left to right.
 */
public class FlipIconEvent extends StickerIcon.IconEvent {
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker();
    }
}
