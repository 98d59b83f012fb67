package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's initialisation (not the real SDK). It keeps the app id; there is no ad
 * server to start, so the listener is never told that initialisation completed.
 */
public final class AdsInitializer {
    public static String appId;

    public static void initializeWithAppId(Context context, String id) {
        appId = id;
    }

    public static void initialize(Context context, InitializationListener listener) {
    }
}
