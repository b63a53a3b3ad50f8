// Stand-in for Unity Ads 4's BannerErrorInfo (an ad service gets a plain stand-in).
package com.unity3d.services.banners;

public class BannerErrorInfo {

    public String errorMessage;
    public String errorCode;

    public BannerErrorInfo(String errorMessage, String errorCode) {
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }
}
