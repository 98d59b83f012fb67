/*
 * Every ad callback keeps whatever AdListener itself does; the stored activity is not read here.
 */
package unnamed;

import android.app.Activity;

/**
 * The interstitial listener of the screens. Overrides no callbacks; it only keeps a reference to
 * the activity.
 */
public class InterstitialLoadListener extends AdListener {
    public final Activity activity;

    public InterstitialLoadListener(Activity activity) {
        this.activity = activity;
    }
}
