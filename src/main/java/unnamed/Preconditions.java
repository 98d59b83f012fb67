/*
 * Static helpers with no state. The checks return their input, so a check can wrap an assignment.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Map;

/**
 * Argument checks used by the library code, and the bitmap preparation of the motion blur.
 */
public final class Preconditions {

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * The alias recorded for an id, or null when there is none.
     */
    public static String resolveKey(Map<String, String> aliases, String id, String slotName) {
        // A null map yields null rather than throwing; slotName is not read.
        return aliases == null ? null : aliases.get(id);
    }

    /**
     * The blurred copy that the motion blur's trail tiles show: a new bitmap of the same size,
     * blurred by BlurProcessor at intensity 25.
     */
    public static Bitmap prepareBitmap(Context context, Bitmap bitmap) {
        // context is not read; the result depends only on BlurProcessor's shared processor and the
        // fixed intensity.
        return BlurProcessor.processor.blur(bitmap, 25);
    }
}
