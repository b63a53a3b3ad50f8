/*
 * Connects a side-by-side row's views to its holder: the constructor finds the image, the bubble
 * seek bar and the options button in the row view and stores each in the matching holder field. If
 * a view is missing, findRequiredViewAsType throws.
 */
package com.calleno.fastandslaow.video_motion_changer.Adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calleno.fastandslaow.video_motion_changer.R;
import com.xw.repo.BubbleSeekBar;

public class SideBySideAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SideBySideAdapter$ViewHolder_ViewBinding(final SideBySideAdapter.ViewHolder viewHolder, View view) {
        viewHolder.iv_image = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
        viewHolder.seekBar = Utils.findRequiredViewAsType(view, R.id.seekbar, "field 'seekBar'", BubbleSeekBar.class);
        viewHolder.buttonOptions = Utils.findRequiredViewAsType(view, R.id.buttonOptions, "field 'buttonOptions'", ImageView.class);
    }

    /**
     * Nothing is released here, so the holder fields keep their views.
     */
    public void unbind() {
    }
}
