package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner view (not the real SDK): an empty view that loads no ad.
 */
public class BannerAdView extends View {
    public String adUnitId;
    public AdSize adSize;
    public AdRequest lastRequest;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        this.lastRequest = request;
    }
}
