package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's ad size (not the real SDK): a width in dp and the banner height in dp.
 */
public final class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * A banner as wide as asked, 50 dp high.
     */
    public static AdSize getAdaptiveBannerSize(Context context, int width) {
        // The context is ignored; the SDK's adaptive banner size takes its height from the
        // device's screen.
        return new AdSize(width, 50);
    }
}
