package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network SDK's start-up call (not the real SDK). There is no ad network
 * to start, so it does nothing.
 */
public final class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
