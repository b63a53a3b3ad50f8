/*
 * Plain row holder type with no fields or behavior beyond the base list holder.
 */
package com.calleno.fastandslaow.video_motion_changer.Adapters;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewAdapter$ViewHolder extends RecyclerView.ViewHolder {

    protected RecyclerViewAdapter$ViewHolder() {
        super(null);
    }
}
