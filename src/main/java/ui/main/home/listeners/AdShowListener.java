/*
 * Turns the Unity Ads show callbacks into navigation for one home card. Each instance is bound to
 * a card index, and whichever of failure or completion arrives calls openCard, so the user reaches
 * the card's screen either way. Start and click events are only logged.
 */
package ui.main.home.listeners;

import android.content.Intent;
import android.util.Log;

import com.calleno.fastandslaow.video_motion_changer.Activities.GalleryActivity;
import com.calleno.fastandslaow.video_motion_changer.Activities.VideoPickerActivity;
import com.calleno.fastandslaow.video_motion_changer.MainActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * When the ad ends, completed or failed, opens the card's screen: 0 the video picker, 1 the
 * gallery.
 */
public class AdShowListener implements IUnityAdsShowListener {

    public final MainActivity activity;
    public final int index;

    public AdShowListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    /**
     * Any index other than 0 or 1 opens nothing.
     */
    public void openCard() {
        if (index == 0) {
            activity.startActivity(new Intent(activity, VideoPickerActivity.class));
        } else if (index == 1) {
            activity.startActivity(new Intent(activity, GalleryActivity.class));
        }
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        Log.e("UnityAdsExample", "Unity Ads failed to show ad for " + placementId + " with error: [" + error + "] " + message);
        // Opening the card on a failed show as well keeps the card usable when no ad can be
        // displayed.
        openCard();
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
        Log.v("UnityAdsExample", "onUnityAdsShowStart: " + placementId);
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
        Log.v("UnityAdsExample", "onUnityAdsShowClick: " + placementId);
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        Log.v("UnityAdsExample", "onUnityAdsShowComplete: " + placementId);
        // The completion state is ignored, so a skipped ad leads on just like a fully watched one.
        openCard();
    }
}
