package unnamed;

import android.graphics.Bitmap;

/**
 * Carries the image being edited from one screen to the next.
 */
public final class BitmapHolder {
    public static Bitmap bitmap;
    /**
     * Set when a sticker has been applied; the sticker screens show Reset while it is set.
     */
    public static boolean isEdited;
}
