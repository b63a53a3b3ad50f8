/*
 * Adapter for a grid that shows each ConversionInfo as one row: Glide loads the image from the
 * item's name, and the label shows its extension. Each holder binds its views once and installs a
 * click handler. That handler opens a popup menu anchored on the image and passes the hosting
 * GalleryActivity, the shared list and the tapped position to GalleryItemAction. The adapter keeps
 * the caller's list and context by reference, so the context must be that activity.
 */
package com.calleno.fastandslaow.video_motion_changer.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calleno.fastandslaow.video_motion_changer.Activities.GalleryActivity;
import com.calleno.fastandslaow.video_motion_changer.R;

import app.model.ConversionInfo;
import app.video.callbacks.GalleryItemAction;

import java.util.ArrayList;

public class AdapterGridSingleLine extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is held as is, not copied; changes to it appear only after a notify call
     * on this adapter.
     */
    public ArrayList<ConversionInfo> items;
    /**
     * Must be a GalleryActivity, because the row click casts it to one; it also serves as Glide's
     * context.
     */
    public Context context;

    public AdapterGridSingleLine(Context ctx, ArrayList<ConversionInfo> fileList) {
        this.items = fileList;
        this.context = ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so its layout params apply, and attach is false because
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_image_single_line, parent, false);
        return new OriginalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates OriginalViewHolder instances, so this check passes for
        // every holder this adapter makes.
        if (holder instanceof OriginalViewHolder) {
            OriginalViewHolder vItem = (OriginalViewHolder) holder;

            // Load the item's image into the thumbnail view
            Context ctx = this.context;
            String path = items.get(position).name;
            ImageView image = vItem.image;
            // The view's scale type selects the crop or fit step.
            Glide.with(ctx).load(path).into(image);

            vItem.name.setText(items.get(position).extension);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.lyt_parent)
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

            // The listener is set once when the holder is created, so it reads the position at
            // click time rather than keeping the one from binding.
            lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OriginalViewHolder holder = OriginalViewHolder.this;
                    GalleryActivity activity = (GalleryActivity) holder.getOuterAdapter().context;
                    int position = holder.getAdapterPosition();
                    ArrayList<ConversionInfo> list = holder.getOuterAdapter().items;
                    ImageView anchor = holder.image;
                    // Show the item's popup menu anchored to its image
                    try {
                        PopupMenu popupMenu = new PopupMenu(activity, anchor);
                        popupMenu.getMenuInflater().inflate(R.menu.menu, popupMenu.getMenu());
                        popupMenu.setOnMenuItemClickListener(new GalleryItemAction(activity, list, position));
                        popupMenu.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }

        /**
         * Gives the click listener access to the enclosing adapter's context and item list.
         */
        final AdapterGridSingleLine getOuterAdapter() {
            return AdapterGridSingleLine.this;
        }
    }

}
