package unnamed;

import androidx.core.content.ContextCompat;

/**
 * The renamed ContextCompat: callers use its static getDrawable(Context, int).
 */
public class ContextDrawableHelper extends ContextCompat {
}
