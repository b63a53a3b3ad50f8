package com.calleno.fastandslaow.video_motion_changer.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;
import com.calleno.fastandslaow.video_motion_changer.R;

import f.b.a;

import org.florescu.android.rangeseekbar.RangeSeekBar;

public class TrimActivity_ViewBinding implements Unbinder {
  public TrimActivity_ViewBinding(TrimActivity target, View source) {
    target.rangeSeekBar = a.b(source, R.id.seekbar, "field 'rangeSeekBar'", RangeSeekBar.class);
    target.backgroundImgBlur = a.b(source, R.id.imageViewBackgroundBlur, "field 'backgroundImgBlur'", ImageView.class);
    target.tvright = a.b(source, R.id.tvright, "field 'tvright'", TextView.class);
    target.tvleft = a.b(source, R.id.tvvleft, "field 'tvleft'", TextView.class);
    target.back = a.b(source, R.id.backTrim, "field 'back'", ImageView.class);
    target.save = a.b(source, R.id.saveTrim, "field 'save'", ImageView.class);
    target.simpleExoPlayerView = a.b(source, R.id.simpleExoPlayerTrim, "field 'simpleExoPlayerView'", com.google.android.exoplayer2.ui.PlayerView.class);
  }
}
