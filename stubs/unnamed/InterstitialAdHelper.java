package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial ad (not the real SDK). No ad is ever fetched, so it never
 * reports loaded and show does nothing.
 */
public class InterstitialAdHelper {
    public final Context context;
    public String adUnitId;
    public AdListener adListener;
    public AdRequest lastRequest;

    public InterstitialAdHelper(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Records the request; there is no ad server, so nothing loads.
     */
    public void loadAd(AdRequest request) {
        this.lastRequest = request;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
