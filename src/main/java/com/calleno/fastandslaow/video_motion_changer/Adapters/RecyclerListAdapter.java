/*
 * Adapter for the list of clip thumbnails on the merge screen. Rows can be reordered by dragging:
 * touches on a thumbnail go to DragTouchListener, and moves come back through onRowMoved. The
 * options button opens a Play/Delete dialog that MergeItemOptionsListener handles. The context
 * must be a MergeActivity, whose videoPaths and resolutions lists are kept in step, index for
 * index, with items.
 */
package com.calleno.fastandslaow.video_motion_changer.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calleno.fastandslaow.video_motion_changer.Activities.MergeActivity;
import com.calleno.fastandslaow.video_motion_changer.R;

import app.model.ThumbnailItem;
import app.video.callbacks.MergeItemOptionsListener;
import app.ui.DragTouchListener;
import app.video.motion.changer.helper.touch.DragStartListener;
import app.video.motion.changer.helper.touch.ItemMoveAdapter;
import app.video.motion.changer.helper.touch.ItemTouchViewHolder;

import java.util.ArrayList;

public class RecyclerListAdapter extends RecyclerView.Adapter implements ItemMoveAdapter {

    /**
     * Must be a MergeActivity, since both the row move and the options click cast it to one.
     */
    public Context context;
    public ArrayList<ThumbnailItem> items;
    public final DragStartListener listener;

    public RecyclerListAdapter(Context context, DragStartListener dragStartListener, ArrayList<ThumbnailItem> data) {
        listener = dragStartListener;
        this.context = context;
        items = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.concat_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // The stored bitmap is set directly, so nothing is loaded on bind.
        holder.iv_image.setImageBitmap(items.get(position).thumbnail);
        // Each bind attaches a new touch listener that receives this adapter and the holder being
        // bound.
        holder.iv_image.setOnTouchListener(new DragTouchListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Moves the clip in items and in the activity's videoPaths and resolutions, so that all stay aligned. */
    @Override
    public void onRowMoved(int fromPosition, int toPosition) {
        MergeActivity activity = (MergeActivity) context;
        // Remove then insert shifts the rest: for [A,B,C,D], moving 0 to 2 removes A to give
        // [B,C,D], then inserts it to give [B,C,A,D]. The same steps on each list keep index i
        // pointing to the same clip everywhere.
        items.add(toPosition, items.remove(fromPosition));
        activity.videoPaths.add(toPosition, activity.videoPaths.remove(fromPosition));
        activity.resolutions.add(toPosition, activity.resolutions.remove(fromPosition));
        // The notification comes after all three lists are updated, so the redrawn rows match the
        // data.
        notifyItemMoved(fromPosition, toPosition);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements
            ItemTouchViewHolder {
        @BindView(R.id.iv_image)
        public ImageView iv_image;
        @BindView(R.id.buttonOptions)
        public ImageView buttonOptions;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            buttonOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ItemViewHolder holder = ItemViewHolder.this;
                    RecyclerListAdapter adapter = holder.getOuterAdapter();
                    MergeActivity activity = (MergeActivity) adapter.context;
                    ArrayList<ThumbnailItem> list = adapter.items;
                    // The position is read at click time, so it reflects any earlier drag moves.
                    int position = holder.getAdapterPosition();
                    // Ask whether to play or delete the selected clip
                    CharSequence[] options = {"Play", "Delete"};
                    ThumbnailItem item = list.get(position);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Select an option");
                    // The listener gets the same options array the dialog shows, along with the
                    // clip, the list and its position.
                    MergeItemOptionsListener optionsListener = new MergeItemOptionsListener(activity, options, item, list, position);
                    builder.setItems(options, optionsListener);
                    builder.create().show();
                }
            });
        }

        @Override
        public void onItemSelected() {
            // Selecting a row makes its background transparent, and clearing it sets light gray.
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        /**
         * Gives the button listener access to the enclosing adapter's context and items.
         */
        final RecyclerListAdapter getOuterAdapter() {
            return RecyclerListAdapter.this;
        }
    }

}
