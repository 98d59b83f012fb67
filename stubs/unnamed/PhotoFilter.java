// Stand-in for the photo-filter pack's filter (not the real library or its native code): a 4x5 colour matrix applied on the CPU.
package unnamed;

import android.graphics.Bitmap;

public class PhotoFilter {
    /** Rows for red, green, blue and alpha: four factors and an offset (0..255) each. */
    public final float[] matrix;

    public PhotoFilter(float[] matrix) {
        this.matrix = matrix;
    }

    /** Changes the pixels of a mutable bitmap in place and returns it. */
    public Bitmap apply(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        float[] in = new float[4];
        int[] out = new int[4];
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            in[0] = (pixel >> 16) & 0xFF;
            in[1] = (pixel >> 8) & 0xFF;
            in[2] = pixel & 0xFF;
            in[3] = pixel >>> 24;
            for (int row = 0; row < 4; row++) {
                float value = matrix[row * 5 + 4];
                for (int column = 0; column < 4; column++) {
                    value += matrix[row * 5 + column] * in[column];
                }
                out[row] = Math.max(0, Math.min(255, Math.round(value)));
            }
            pixels[i] = (out[3] << 24) | (out[0] << 16) | (out[1] << 8) | out[2];
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
