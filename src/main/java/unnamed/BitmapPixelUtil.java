package unnamed;

import android.graphics.Bitmap;

/**
 * Small helpers shared by the screens: pixel indexing, string building and the interstitial load.
 */
public final class BitmapPixelUtil {

    /**
     * Index of (row, column) in an array filled by getPixels with the bitmap's width as stride.
     */
    public static int pixelIndex(Bitmap bitmap, int row, int column) {
        return row * bitmap.getWidth() + column;
    }

    /**
     * The last index below size, as (int) (size - offset) with offset 0.5.
     */
    public static double lastIndex(double size, double width, double height, double offset) {
        return size - offset;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(int capacity, String first, int second, String third, int fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString();
    }

    /**
     * Requests an interstitial for the helper.
     */
    public static void loadAd(InterstitialAdHelper interstitialAd) {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
