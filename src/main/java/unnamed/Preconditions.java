package unnamed;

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

    public static <T> T checkNonNull(T value, String message) {
        return checkNotNull(value, message);
    }

    /**
     * The alias recorded for an id, or null when there is none.
     */
    public static String resolveKey(Map<String, String> aliases, String id, String slotName) {
        return aliases == null ? null : aliases.get(id);
    }
}
