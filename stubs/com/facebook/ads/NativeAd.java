package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Stand-in for the Audience Network SDK's native ad (not the real SDK). There is no ad network, so
 * loadAd never loads an ad: it reports an error to the listener, and the ad has no content.
 */
public class NativeAd implements Ad {
    public final Context context;
    public final String placementId;
    public NativeAdListener adListener;

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        if (adListener != null) {
            // The listener is called at once, inside loadAd. The SDK reports load results later,
            // after its network request.
            adListener.onError(this, new AdError("No ad network is available"));
        }
    }

    public void unregisterView() {
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    /**
     * No ad is ever loaded, so there is nothing to bind to the views.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView, List<View> clickableViews) {
    }
}
