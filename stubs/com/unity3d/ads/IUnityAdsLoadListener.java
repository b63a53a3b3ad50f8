// Stand-in for Unity Ads 4's IUnityAdsLoadListener (an ad service gets a plain stand-in).
package com.unity3d.ads;

public interface IUnityAdsLoadListener {

    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
