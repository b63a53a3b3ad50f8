/*
 * Fills the activity's player view field by looking up the required PlayerView with id
 * videoviewActivity in the given root view. A missing view stops binding with an error, and unbind
 * leaves the field set.
 */
package com.calleno.fastandslaow.video_motion_changer.Activities;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;
import com.calleno.fastandslaow.video_motion_changer.R;

import butterknife.internal.Utils;

public class VideoViewActivity_ViewBinding implements Unbinder {

    public VideoViewActivity_ViewBinding(VideoViewActivity videoViewActivity, View view) {
        videoViewActivity.simpleExoPlayerView = Utils.findRequiredViewAsType(view, R.id.videoviewActivity, "field 'simpleExoPlayerView'", PlayerView.class);
    }

    @Override
    public void unbind() {
    }
}
