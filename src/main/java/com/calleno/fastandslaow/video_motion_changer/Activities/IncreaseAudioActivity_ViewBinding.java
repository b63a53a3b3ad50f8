/*
 * Connects the views of the volume screen to IncreaseAudioActivity's public fields by resource id.
 * The constructor looks up each view in the given root view, checks its type and assigns it to the
 * matching field, so the fields are set before onCreate uses them.
 */
package com.calleno.fastandslaow.video_motion_changer.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;
import com.calleno.fastandslaow.video_motion_changer.R;
import com.xw.repo.BubbleSeekBar;

import butterknife.internal.Utils;

public class IncreaseAudioActivity_ViewBinding implements Unbinder {


    public IncreaseAudioActivity_ViewBinding(IncreaseAudioActivity target, View source) {
        // findRequiredViewAsType fails when the id is absent from the layout or the view has
        // another class; the quoted field name is used in that error message.
        target.cancelmusic = Utils.findRequiredViewAsType(source,R.id.musiccancel,"field 'cancelmusic'", ImageView.class);
        target.musicname = Utils.findRequiredViewAsType(source,R.id.musicname,"field 'musicname'", TextView.class);
        target.musicPlayPause = Utils.findRequiredViewAsType(source,R.id.musicPlayPause,"field 'musicPlayPause'", ImageView.class);
        target.save = Utils.findRequiredViewAsType(source,R.id.saveIncrBg,"field 'save'", ImageView.class);
        target.videoVolseekbar = Utils.findRequiredViewAsType(source,R.id.videoVolseekbar,"field 'videoVolseekbar'", BubbleSeekBar.class);
        target.musciVolSeekbar = Utils.findRequiredViewAsType(source,R.id.musciVolSeekbar,"field 'musciVolSeekbar'", BubbleSeekBar.class);
        target.backgroundImgIncrAudio = Utils.findRequiredViewAsType(source,R.id.backgroundImgIncrAudio,"field 'backgroundImgIncrAudio'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source,R.id.backIncreaseAudio,"field 'back'", ImageView.class);
        target.simpleExoPlayerView = Utils.findRequiredViewAsType(source,R.id.videoviewIncreaseAudio,"field 'simpleExoPlayerView'", PlayerView.class);
    }

    /**
     * Nothing is cleared here, so the activity's view fields keep their references after unbind.
     */
    @Override
    public void unbind() {

    }
}
