// Stand-in for Unity Ads 4's UnityBannerSize (not served here).
package com.unity3d.services.banners;

public class UnityBannerSize {

    public UnityBannerSize(int width, int height) {
    }
}
