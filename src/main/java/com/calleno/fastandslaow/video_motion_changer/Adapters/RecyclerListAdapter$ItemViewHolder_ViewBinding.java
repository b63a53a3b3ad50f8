/*
 * Fills a clip row holder's thumbnail and options-button fields from the row view. Both are looked
 * up as required ImageViews with ids iv_image and buttonOptions, and unbind leaves them set.
 */
package com.calleno.fastandslaow.video_motion_changer.Adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.calleno.fastandslaow.video_motion_changer.R;

import butterknife.internal.Utils;

public class RecyclerListAdapter$ItemViewHolder_ViewBinding implements Unbinder {

    public RecyclerListAdapter$ItemViewHolder_ViewBinding(RecyclerListAdapter.ItemViewHolder itemViewHolder, View view) {
        itemViewHolder.iv_image = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
        itemViewHolder.buttonOptions = Utils.findRequiredViewAsType(view, R.id.buttonOptions, "field 'buttonOptions'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
