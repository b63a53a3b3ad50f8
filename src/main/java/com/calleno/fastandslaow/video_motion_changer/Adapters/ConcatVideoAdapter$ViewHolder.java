/*
 * Abstract row holder type that requires its subclasses to handle both clicks and long clicks on
 * the row.
 */
package com.calleno.fastandslaow.video_motion_changer.Adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ConcatVideoAdapter$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    protected ConcatVideoAdapter$ViewHolder() {
        super(null);
    }
}
