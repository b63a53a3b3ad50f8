/*
 * Fills the ten view fields of ProgressBarActivity from its inflated layout. ButterKnife.bind in
 * onCreate builds this class with the window's decor view as the source. Each field is looked up
 * by id, and findRequiredViewAsType throws when a view is missing or has another type. A layout
 * mismatch therefore stops onCreate before any ad setup or job start.
 */
package com.calleno.fastandslaow.video_motion_changer.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.calleno.fastandslaow.video_motion_changer.R;

import butterknife.internal.Utils;

public class ProgressBarActivity_ViewBinding implements Unbinder {
  public ProgressBarActivity_ViewBinding(ProgressBarActivity target, View source) {
    // Each assignment stands alone, so their order has no effect.
    target.nameTxt = Utils.findRequiredViewAsType(source,R.id.name,"field 'nameTxt'",TextView.class);
    target.circularProgressBar = Utils.findRequiredViewAsType(source,R.id.progressbar,"field 'circularProgressBar'",CircleProgressBar.class);
    target.imageViewBack = Utils.findRequiredViewAsType(source,R.id.backProgress,"field 'imageViewBack'",ImageView.class);
    target.thumbnaill = Utils.findRequiredViewAsType(source,R.id.pic_image,"field 'thumbnaill'",ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source,R.id.deleteProgressBar,"field 'delete'",ImageView.class);
    target.share = Utils.findRequiredViewAsType(source,R.id.share,"field 'share'",ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source,R.id.cardview,"field 'cardView'",CardView.class);
    target.information = Utils.findRequiredViewAsType(source,R.id.info,"field 'information'",ImageView.class);
    target.detail = Utils.findRequiredViewAsType(source,R.id.detail,"field 'detail'",TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source,R.id.cancelProgress,"field 'cancel'",TextView.class);
  }

  /**
   * Empty: unbinding clears nothing, and every field keeps its view.
   */
  @Override
  public void unbind() {
  }
}
