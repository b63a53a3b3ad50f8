/*
 * Binding type for the concat-video row holder; its constructor looks up the required image view
 * with id iv_image in the given root view, and unbind does nothing.
 */
package com.calleno.fastandslaow.video_motion_changer.Adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.calleno.fastandslaow.video_motion_changer.R;

import butterknife.internal.Utils;

public class ConcatVideoAdapter$ViewHolder_ViewBinding implements Unbinder {

    public ConcatVideoAdapter$ViewHolder_ViewBinding(ConcatVideoAdapter$ViewHolder viewHolder, View view) {
        ImageView iv_image = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
