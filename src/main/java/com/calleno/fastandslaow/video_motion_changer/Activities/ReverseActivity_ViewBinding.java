package com.calleno.fastandslaow.video_motion_changer.Activities;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;
import com.calleno.fastandslaow.video_motion_changer.R;

import f.b.a;

public class ReverseActivity_ViewBinding implements Unbinder {
  public ReverseActivity_ViewBinding(ReverseActivity target, View source) {
    target.save = a.b(source,R.id.saveReverse,"field 'save'",ImageView.class);
    target.back = a.b(source,R.id.backReverse,"field 'back'",ImageView.class);
    target.backgroundImgBlur = a.b(source,R.id.imageViewBackgroundBlurReverse,"field 'backgroundImgBlur'",ImageView.class);
    target.checkBoxAudio = a.b(source,R.id.checkBoxAudioCheck,"field 'checkBoxAudio'",AppCompatCheckBox.class);
    target.simpleExoPlayerView = a.b(source,R.id.simpleExoPlayerReverse,"field 'simpleExoPlayerView'",PlayerView.class);
  }
}
