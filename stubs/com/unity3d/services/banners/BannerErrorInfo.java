// Stand-in for Unity Ads 4's BannerErrorInfo (not served here).
package com.unity3d.services.banners;

public class BannerErrorInfo {

    public String errorMessage;
    public String errorCode;

    public BannerErrorInfo(String errorMessage, String errorCode) {
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }
}
