package unnamed;

import android.graphics.Bitmap;

/**
 * Pixel indexing shared by the screens that trim transparent borders.
 */
public final class BitmapPixelUtil {

    /**
     * Index of (row, column) in an array filled by getPixels with the bitmap's width as stride.
     */
    public static int pixelIndex(Bitmap bitmap, int row, int column) {
        return row * bitmap.getWidth() + column;
    }
}
