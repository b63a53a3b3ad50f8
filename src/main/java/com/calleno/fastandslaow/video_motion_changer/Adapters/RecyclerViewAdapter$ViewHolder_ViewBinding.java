/*
 * Binding type for a row holder; its constructor looks up the required CircleImageView with id
 * image_view in the given root view, and unbind does nothing.
 */
package com.calleno.fastandslaow.video_motion_changer.Adapters;

import android.view.View;

import butterknife.Unbinder;

import com.calleno.fastandslaow.video_motion_changer.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class RecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {

    public RecyclerViewAdapter$ViewHolder_ViewBinding(RecyclerViewAdapter$ViewHolder viewHolder, View view) {
        CircleImageView image = Utils.findRequiredViewAsType(view, R.id.image_view, "field 'image'", CircleImageView.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
