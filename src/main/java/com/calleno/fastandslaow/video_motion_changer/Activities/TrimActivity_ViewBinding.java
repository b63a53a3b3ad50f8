/*
 * Assigns the trim screen's public view fields from the inflated layout: the range bar, the
 * blurred background, the two time labels, the back and save buttons and the player view. Each is
 * found by id and checked against its class. The quoted field name is used in the error raised
 * when a view is missing or has another type. ButterKnife.bind in TrimActivity runs this after
 * setContentView.
 */
package com.calleno.fastandslaow.video_motion_changer.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;
import com.calleno.fastandslaow.video_motion_changer.R;

import butterknife.internal.Utils;

import org.florescu.android.rangeseekbar.RangeSeekBar;

public class TrimActivity_ViewBinding implements Unbinder {
  public TrimActivity_ViewBinding(TrimActivity target, View source) {
    target.rangeSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'rangeSeekBar'", RangeSeekBar.class);
    target.backgroundImgBlur = Utils.findRequiredViewAsType(source, R.id.imageViewBackgroundBlur, "field 'backgroundImgBlur'", ImageView.class);
    target.tvright = Utils.findRequiredViewAsType(source, R.id.tvright, "field 'tvright'", TextView.class);
    target.tvleft = Utils.findRequiredViewAsType(source, R.id.tvvleft, "field 'tvleft'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.backTrim, "field 'back'", ImageView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.saveTrim, "field 'save'", ImageView.class);
    target.simpleExoPlayerView = Utils.findRequiredViewAsType(source, R.id.simpleExoPlayerTrim, "field 'simpleExoPlayerView'", com.google.android.exoplayer2.ui.PlayerView.class);
  }

  /**
   * Empty, so nothing is cleared when unbinding and the fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
