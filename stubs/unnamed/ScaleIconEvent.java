package unnamed;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

/**
 * Stand-in for the StickerView library's zoom icon event (not the real library): dragging the
 * icon scales the current sticker about its centre.
 */
public class ScaleIconEvent extends StickerIcon.IconEvent {
    /**
     * Lifting the finger does nothing here; the library's zoom icon event also reports the
     * finished zoom to the sticker listener.
     */
    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomCurrentSticker(event);
    }
}
