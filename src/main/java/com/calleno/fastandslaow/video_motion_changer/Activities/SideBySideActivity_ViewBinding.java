/*
 * Copies each required view from the inflated layout into the side-by-side screen's public fields,
 * matching ids to fields. The quoted string names the field in the error raised when a view is
 * missing or has the wrong type.
 */
package com.calleno.fastandslaow.video_motion_changer.Activities;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.calleno.fastandslaow.video_motion_changer.R;

import butterknife.internal.Utils;

public class SideBySideActivity_ViewBinding implements Unbinder {
  public SideBySideActivity_ViewBinding(SideBySideActivity target, View source) {
    target.save = Utils.findRequiredViewAsType(source, R.id.saveReverse, "field 'save'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.backReverse, "field 'back'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerview'", RecyclerView.class);
    target.addvideo = Utils.findRequiredViewAsType(source, R.id.addvideo, "field 'addvideo'", ImageView.class);
  }

  /**
   * Does nothing, so the bound fields stay set after unbinding.
   */
  @Override
  public void unbind() {
  }
}
