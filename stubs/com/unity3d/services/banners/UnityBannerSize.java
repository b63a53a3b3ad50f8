// Stand-in for Unity Ads 4's UnityBannerSize (an ad service gets a plain stand-in).
package com.unity3d.services.banners;

public class UnityBannerSize {

    /**
     * Arguments ignored; Unity Ads keeps them.
     */
    public UnityBannerSize(int width, int height) {
    }
}
