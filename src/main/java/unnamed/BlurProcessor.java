package unnamed;

import android.graphics.Bitmap;

/**
 * CPU blur of the blur brush: three passes of a separable box blur (close to a Gaussian) on
 * premultiplied channels, so transparent pixels do not darken the edges.
 */
public class BlurProcessor {
    public static BlurProcessor processor = new BlurProcessor();

    /**
     * Returns a new ARGB_8888 bitmap of the same size. The intensity 0..100 becomes a box radius
     * of intensity per mille of the longer side (at least 1 px); 0 returns an unchanged copy.
     */
    public Bitmap blur(Bitmap bitmap, int radius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int box = radius * Math.max(width, height) / 1000;
        if (radius > 0 && box < 1) {
            box = 1;
        }
        if (box > 0) {
            int[][] channels = new int[4][pixels.length];
            for (int i = 0; i < pixels.length; i++) {
                int alpha = pixels[i] >>> 24;
                channels[0][i] = alpha;
                channels[1][i] = ((pixels[i] >> 16) & 0xFF) * alpha / 255;
                channels[2][i] = ((pixels[i] >> 8) & 0xFF) * alpha / 255;
                channels[3][i] = (pixels[i] & 0xFF) * alpha / 255;
            }
            int[] line = new int[Math.max(width, height)];
            for (int[] channel : channels) {
                for (int pass = 0; pass < 3; pass++) {
                    for (int y = 0; y < height; y++) {
                        blurLine(channel, y * width, 1, width, box, line);
                    }
                    for (int x = 0; x < width; x++) {
                        blurLine(channel, x, width, height, box, line);
                    }
                }
            }
            for (int i = 0; i < pixels.length; i++) {
                int alpha = channels[0][i];
                if (alpha == 0) {
                    pixels[i] = 0;
                } else {
                    int red = Math.min(255, channels[1][i] * 255 / alpha);
                    int green = Math.min(255, channels[2][i] * 255 / alpha);
                    int blue = Math.min(255, channels[3][i] * 255 / alpha);
                    pixels[i] = (alpha << 24) | (red << 16) | (green << 8) | blue;
                }
            }
        }
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return blurred;
    }

    /**
     * Box-averages one row or column in place (edges repeat the end pixels), using a sliding sum.
     */
    private static void blurLine(int[] channel, int start, int step, int length, int box, int[] line) {
        for (int i = 0; i < length; i++) {
            line[i] = channel[start + i * step];
        }
        int window = 2 * box + 1;
        int last = length - 1;
        int sum = 0;
        for (int k = -box; k <= box; k++) {
            sum += line[Math.min(last, Math.max(0, k))];
        }
        for (int i = 0; i < length; i++) {
            channel[start + i * step] = (sum + window / 2) / window;
            sum += line[Math.min(last, i + box + 1)] - line[Math.max(0, i - box)];
        }
    }
}
