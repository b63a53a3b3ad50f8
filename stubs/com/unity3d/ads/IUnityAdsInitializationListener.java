// Stand-in for Unity Ads 4's IUnityAdsInitializationListener (an ad service gets a plain stand-in).
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {

    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
