package com.calleno.fastandslaow.video_motion_changer.Activities;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.calleno.fastandslaow.video_motion_changer.R;

import f.b.a;

/**
 * Fills MergeActivity's four view fields from source by resource id.
 */
public class MergeActivity_ViewBinding implements Unbinder {

    public MergeActivity_ViewBinding(MergeActivity target, View source) {
        target.save = a.b(source,R.id.saveReverse,"field 'save'", ImageView.class);
        target.recyclerView = a.b(source,R.id.dynamic_grid,"field 'recyclerView'", RecyclerView.class);
        target.addvideo = a.b(source,R.id.pick,"field 'addvideo'", ImageView.class);
        target.back = a.b(source,R.id.backReverse,"field 'back'", ImageView.class);
    }

    /**
     * Nothing is released, so the fields stay set after unbind.
     */
    @Override
    public void unbind() {

    }
}
