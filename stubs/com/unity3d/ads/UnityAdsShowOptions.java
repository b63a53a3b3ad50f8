// Stand-in for Unity Ads 4's UnityAdsShowOptions (not served here).
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
