/*
 * Starts both ad SDKs once per process, in onCreate, before any activity runs, passing the app id
 * from resources.
 */
package com.alberio.editor.shivaphotoframe.shivaphotoeditor;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

import unnamed.AdsInitializer;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
        AdsInitializer.initializeWithAppId(this, getString(R.string.admob_app_id));
    }
}
