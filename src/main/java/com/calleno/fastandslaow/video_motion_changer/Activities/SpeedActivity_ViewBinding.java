/*
 * Fills the speed screen's public view fields from the inflated layout. Each view is looked up by
 * id and checked against its expected class. The quoted field name is used in the error when a
 * view is missing or has another type. ButterKnife.bind in SpeedActivity runs this constructor
 * after the layout is set.
 */
package com.calleno.fastandslaow.video_motion_changer.Activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;
import com.calleno.fastandslaow.video_motion_changer.R;
import com.xw.repo.BubbleSeekBar;

import butterknife.internal.Utils;

public class SpeedActivity_ViewBinding implements Unbinder {
  public SpeedActivity_ViewBinding(SpeedActivity target, View source) {
    target.bubbleSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'bubbleSeekBar'", BubbleSeekBar.class);
    target.imageViewBackgroundBlurSpeed = Utils.findRequiredViewAsType(source, R.id.imageViewBackgroundBlurSpeed, "field 'imageViewBackgroundBlurSpeed'", ImageView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.saveReverse, "field 'save'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.backReverse, "field 'back'", ImageView.class);
    target.simpleExoPlayerView = Utils.findRequiredViewAsType(source, R.id.simpleExoPlayerSpeed, "field 'simpleExoPlayerView'", com.google.android.exoplayer2.ui.PlayerView.class);
  }

  /**
   * Empty, so the fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
