// Stand-in for Unity Ads 4's BannerView (an ad service gets a plain stand-in): an empty frame whose load() reports failure at once.
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {

    public interface IListener {

        void onBannerLoaded(BannerView bannerAdView);

        void onBannerClick(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerAdView);
    }

    private final String placementId;
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        // Always fails synchronously; Unity Ads requests a banner asynchronously and can report it
        // loaded.
        listener.onBannerFailedToLoad(this, new BannerErrorInfo("Unity Ads is not available", "NO_FILL"));
    }
}
