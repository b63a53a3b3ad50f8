package com.calleno.fastandslaow.video_motion_changer.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.calleno.fastandslaow.video_motion_changer.R;

import f.b.a;

public class ProgressBarActivity_ViewBinding implements Unbinder {
  public ProgressBarActivity_ViewBinding(ProgressBarActivity target, View source) {
    target.nameTxt = a.b(source,R.id.name,"field 'nameTxt'",TextView.class);
    target.circularProgressBar = a.b(source,R.id.progressbar,"field 'circularProgressBar'",CircleProgressBar.class);
    target.imageViewBack = a.b(source,R.id.backProgress,"field 'imageViewBack'",ImageView.class);
    target.thumbnaill = a.b(source,R.id.pic_image,"field 'thumbnaill'",ImageView.class);
    target.delete = a.b(source,R.id.deleteProgressBar,"field 'delete'",ImageView.class);
    target.share = a.b(source,R.id.share,"field 'share'",ImageView.class);
    target.cardView = a.b(source,R.id.cardview,"field 'cardView'",CardView.class);
    target.information = a.b(source,R.id.info,"field 'information'",ImageView.class);
    target.detail = a.b(source,R.id.detail,"field 'detail'",TextView.class);
    target.cancel = a.b(source,R.id.cancelProgress,"field 'cancel'",TextView.class);
  }
}
