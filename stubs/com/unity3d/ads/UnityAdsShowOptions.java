// Stand-in for Unity Ads 4's UnityAdsShowOptions (an ad service gets a plain stand-in).
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
