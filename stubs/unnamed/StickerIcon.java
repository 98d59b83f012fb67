package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

/**
 * Stand-in for the StickerView library's corner icon (not the real library): a drawable drawn
 * centred on one corner of the current sticker (gravity 0 top-left, 1 top-right, 2 bottom-left,
 * 3 bottom-right); touching it runs iconEvent.
 */
public class StickerIcon {
    public Drawable drawable;
    public int gravity;
    public IconEvent iconEvent;
    public float x, y;
    public float radius;

    public StickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
        // The library's icon uses a fixed default radius of 30 pixels, not half the drawable's
        // width.
        this.radius = drawable.getIntrinsicWidth() / 2f;
    }

    public void draw(Canvas canvas) {
        drawable.setBounds((int) (x - radius), (int) (y - radius), (int) (x + radius), (int) (y + radius));
        drawable.draw(canvas);
    }

    /** What an icon does when touched; each event overrides the step it acts on. */
    public abstract static class IconEvent {
        public void onActionDown(StickerView stickerView, MotionEvent event) {
        }

        public void onActionMove(StickerView stickerView, MotionEvent event) {
        }

        public void onActionUp(StickerView stickerView, MotionEvent event) {
        }
    }
}
