/*
 * Calls launchAction with 208 on every click, with no selectedVideo check, unlike the listeners
 * for actions 201 to 207.
 */
package app.video.callbacks;

import android.view.View;

import com.calleno.fastandslaow.video_motion_changer.Activities.VideoPickerActivity;

public class VideoPickerAction208Listener implements  View.OnClickListener{
    private final VideoPickerActivity activity;

    public VideoPickerAction208Listener(VideoPickerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.launchAction(208);
    }
}
