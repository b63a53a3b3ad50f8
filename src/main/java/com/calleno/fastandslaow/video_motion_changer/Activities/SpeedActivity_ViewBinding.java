package com.calleno.fastandslaow.video_motion_changer.Activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;
import com.calleno.fastandslaow.video_motion_changer.R;
import com.xw.repo.BubbleSeekBar;

import f.b.a;

public class SpeedActivity_ViewBinding implements Unbinder {
  public SpeedActivity_ViewBinding(SpeedActivity target, View source) {
    target.bubbleSeekBar = a.b(source, R.id.seekbar, "field 'bubbleSeekBar'", BubbleSeekBar.class);
    target.imageViewBackgroundBlurSpeed = a.b(source, R.id.imageViewBackgroundBlurSpeed, "field 'imageViewBackgroundBlurSpeed'", ImageView.class);
    target.save = a.b(source, R.id.saveReverse, "field 'save'", ImageView.class);
    target.back = a.b(source, R.id.backReverse, "field 'back'", ImageView.class);
    target.simpleExoPlayerView = a.b(source, R.id.simpleExoPlayerSpeed, "field 'simpleExoPlayerView'", com.google.android.exoplayer2.ui.PlayerView.class);
  }
}
