/*
 * Assigns the five view fields of ReverseActivity by id from its inflated layout when
 * ButterKnife.bind runs in onCreate. A missing or mistyped view makes findRequiredViewAsType throw
 * there, before the player is built or any extra is read.
 */
package com.calleno.fastandslaow.video_motion_changer.Activities;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;
import com.calleno.fastandslaow.video_motion_changer.R;

import butterknife.internal.Utils;

public class ReverseActivity_ViewBinding implements Unbinder {
  public ReverseActivity_ViewBinding(ReverseActivity target, View source) {
    target.save = Utils.findRequiredViewAsType(source,R.id.saveReverse,"field 'save'",ImageView.class);
    target.back = Utils.findRequiredViewAsType(source,R.id.backReverse,"field 'back'",ImageView.class);
    target.backgroundImgBlur = Utils.findRequiredViewAsType(source,R.id.imageViewBackgroundBlurReverse,"field 'backgroundImgBlur'",ImageView.class);
    target.checkBoxAudio = Utils.findRequiredViewAsType(source,R.id.checkBoxAudioCheck,"field 'checkBoxAudio'",AppCompatCheckBox.class);
    target.simpleExoPlayerView = Utils.findRequiredViewAsType(source,R.id.simpleExoPlayerReverse,"field 'simpleExoPlayerView'",PlayerView.class);
  }

  /**
   * Empty, so unbinding leaves all five fields holding their views.
   */
  @Override
  public void unbind() {
  }
}
