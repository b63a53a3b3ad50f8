/*
 * Receives the outcome of a Unity Ads load and only writes it to the log under the tag
 * UnityAdsExample: a verbose line on success, an error line with placement, error code and message
 * on failure. Nothing is retried or shown from these callbacks.
 */
package ui.main.home.listeners;

import android.util.Log;

import com.calleno.fastandslaow.video_motion_changer.MainActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

/**
 * Logs how loading the home screen's interstitial ended.
 */
public class AdLoadListener implements IUnityAdsLoadListener {

    public final MainActivity activity;

    public AdLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        Log.v("UnityAdsExample", "onUnityAdsAdLoaded: " + placementId);
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
    }
}
