package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's native ad callbacks (not the real SDK).
 */
public interface NativeAdListener {
    void onAdClicked(Ad ad);

    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError adError);

    void onLoggingImpression(Ad ad);

    void onMediaDownloaded(Ad ad);
}
