// Stand-in for Unity Ads 4 (an ad service gets a plain stand-in): initialising, loading and showing report failure at once.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public class UnityAds {

    public enum UnityAdsInitializationError { INTERNAL_ERROR }

    public enum UnityAdsLoadError { INITIALIZE_FAILED }

    public enum UnityAdsShowError { NOT_INITIALIZED }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    private static final String UNAVAILABLE = "Unity Ads is not available";

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        // Always fails synchronously, as load and show do; Unity Ads works asynchronously and can
        // succeed.
        listener.onInitializationFailed(UnityAdsInitializationError.INTERNAL_ERROR, UNAVAILABLE);
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED, UNAVAILABLE);
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_INITIALIZED, UNAVAILABLE);
    }
}
