package unnamed;

import androidx.core.content.ContextCompat;

/**
 * The app's name for androidx ContextCompat; its static getColor is ContextCompat's own.
 */
public class ColorCompat extends ContextCompat {
}
