/*
 * Connects MergeActivity's save, grid, pick and back views to its public fields by resource id.
 * Each lookup checks the view's type, and unbind leaves the fields set.
 */
package com.calleno.fastandslaow.video_motion_changer.Activities;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.calleno.fastandslaow.video_motion_changer.R;

import butterknife.internal.Utils;

public class MergeActivity_ViewBinding implements Unbinder {

    public MergeActivity_ViewBinding(MergeActivity target, View source) {
        target.save = Utils.findRequiredViewAsType(source,R.id.saveReverse,"field 'save'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source,R.id.dynamic_grid,"field 'recyclerView'", RecyclerView.class);
        target.addvideo = Utils.findRequiredViewAsType(source,R.id.pick,"field 'addvideo'", ImageView.class);
        target.back = Utils.findRequiredViewAsType(source,R.id.backReverse,"field 'back'", ImageView.class);
    }

    @Override
    public void unbind() {

    }
}
