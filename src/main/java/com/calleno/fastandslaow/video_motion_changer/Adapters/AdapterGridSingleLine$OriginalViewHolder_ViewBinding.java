/*
 * Fills a grid row holder's image, name label and clickable parent fields from the row's view.
 * Each lookup is required, so a missing id or a wrong view type stops binding with an error that
 * names the field.
 */
package com.calleno.fastandslaow.video_motion_changer.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.calleno.fastandslaow.video_motion_changer.R;

import butterknife.internal.Utils;

public class AdapterGridSingleLine$OriginalViewHolder_ViewBinding implements Unbinder {

    public AdapterGridSingleLine$OriginalViewHolder_ViewBinding(AdapterGridSingleLine.OriginalViewHolder originalViewHolder, View view) {


        originalViewHolder.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", ImageView.class);
        originalViewHolder.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        // The parent is looked up as a plain View, so any view type with this id is accepted.
        originalViewHolder.lyt_parent = Utils.findRequiredView(view, R.id.lyt_parent, "field 'lyt_parent'");
    }

    @Override
    public void unbind() {
    }
}
