/*
 * Application subclass that starts the Unity Ads SDK once per process in onCreate, before any
 * activity is created, with test mode off. The listener only logs whether initialization completed
 * or failed, and nothing waits on it.
 */
package com.calleno.fastandslaow.video_motion_changer;

import android.app.Application;
import android.util.Log;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public class unityads extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // The third argument turns test mode off; the activities' load and show calls rely on this
        // initialization.
        UnityAds.initialize(this,"YOUR_UNITY_GAME_ID", false, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                Log.v("UnityAdsExample", "Unity Ads initialization complete");
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
                Log.e("UnityAdsExample", "Unity Ads initialization failed: [" + unityAdsInitializationError + "] " + s);

            }
        });

    }


}
