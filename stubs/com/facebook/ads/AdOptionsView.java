package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the Audience Network SDK's ad-choices icon (not the real SDK): an empty
 * LinearLayout that keeps its icon colour.
 */
public class AdOptionsView extends LinearLayout {
    public final NativeAd nativeAd;
    public int iconColor;

    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        this.nativeAd = nativeAd;
    }

    public void setIconColor(int iconColor) {
        this.iconColor = iconColor;
    }
}
