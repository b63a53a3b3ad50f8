package com.calleno.fastandslaow.video_motion_changer.Activities;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.calleno.fastandslaow.video_motion_changer.R;

import f.b.a;

public class SideBySideActivity_ViewBinding implements Unbinder {
  public SideBySideActivity_ViewBinding(SideBySideActivity target, View source) {
    target.save = a.b(source, R.id.saveReverse, "field 'save'", ImageView.class);
    target.back = a.b(source, R.id.backReverse, "field 'back'", ImageView.class);
    target.recyclerview = a.b(source, R.id.recycler_view1, "field 'recyclerview'", RecyclerView.class);
    target.addvideo = a.b(source, R.id.addvideo, "field 'addvideo'", ImageView.class);
  }
}
