/*
 * Shows each clip of a list as a row with its thumbnail, a bubble seek bar and an options button.
 * Rows are inflated once per holder, and rebinding only swaps the bitmap. The options button opens
 * a Play/Delete dialog whose choice goes to a listener that is given the activity, the clip, the
 * list and its position. Seek bars in the first two rows write into one shared position object
 * that every holder points to.
 */
package com.calleno.fastandslaow.video_motion_changer.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calleno.fastandslaow.video_motion_changer.Activities.SideBySideActivity;
import com.calleno.fastandslaow.video_motion_changer.R;
import com.xw.repo.BubbleConfigBuilder;
import com.xw.repo.BubbleSeekBar;

import app.video.callbacks.SideBySideItemClickListener;
import app.model.MediaThumbnail;
import app.model.TouchPosition;

import java.util.ArrayList;
import java.util.Objects;

public class SideBySideAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<MediaThumbnail> items;

    public SideBySideAdapter(Context context, ArrayList<MediaThumbnail> items) {
        this.items = items;
        this.context = context;
        // Stable ids rely on getItemId below, so row views can stay matched to the same clip
        // objects.
        setHasStableIds(true);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.side_by_side_item_new, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public long getItemId(int position) {
        // Each clip keeps its own id while rows shift, as stable ids require.
        return System.identityHashCode(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the thumbnail is bound here, because the seek bar and the options button were set
        // up once in the holder constructor.
        MediaThumbnail thumb = items.get(position);
        ((ViewHolder) holder).iv_image.setImageBitmap(thumb.thumbnail);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        //Binded Views
        @BindView(R.id.iv_image)
        public ImageView iv_image;
        @BindView(R.id.seekbar)
        public BubbleSeekBar seekBar;
        @BindView(R.id.buttonOptions)
        public ImageView buttonOptions;

        /**
         * Every holder gets the same TouchPosition object, so a slider in any row updates the
         * values that all rows see.
         */
        public TouchPosition sliderValues;

        public float x, y;

        public ViewHolder(View itemView) {
            super(itemView);
            // The first holder creates this object and all later holders reuse it.
            if (TouchPosition.shared == null) {
                TouchPosition.shared = new TouchPosition();
            }
            sliderValues = TouchPosition.shared;
            ButterKnife.bind(this, itemView);

            buttonOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The adapter's context must be a SideBySideActivity, or this cast throws
                    // ClassCastException.
                    SideBySideActivity activity = (SideBySideActivity) context;

                    // The adapter's list is captured first because the local items array declared
                    // below shadows that name for the rest of this method.
                    ArrayList<MediaThumbnail> clips = items;
                    int position = getAdapterPosition();

                    Objects.requireNonNull(activity);
                    final CharSequence[] items = {"Play", "Delete"};
                    // The clip is read at the row's current adapter position, so it matches the
                    // row even after earlier rows were removed.
                    final MediaThumbnail thumb = clips.get(position);

                    final AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                    dialog.setTitle("Select an option");
                    final SideBySideItemClickListener listener = new SideBySideItemClickListener(activity, items, thumb, clips, position);
                    dialog.setItems(items, listener);
                    dialog.create().show();

                }
            });

            BubbleConfigBuilder builder = seekBar.getConfigBuilder();
            builder.a = 0.0f;
            builder.c = 0.0f;
            builder.b = 1.0f;
            builder.G = true;
            builder.d = true;
            builder.a();


            seekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
                @Override
                public void a(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                    // When getAdapterPosition() is 0 the value goes to posX, and when it is 1 it goes to posY. Any
                    // other value only leaves the shared position unchanged.
                    if (getAdapterPosition() == 0) {
                        // x and y keep this holder's own copy, and the shared object gets the same
                        // value.
                        x = progressFloat;
                        sliderValues.posX = progressFloat;
                    } else if (getAdapterPosition() == 1) {
                        y = progressFloat;
                        sliderValues.posY = progressFloat;
                    }

                }

                @Override
                public void b(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

                }

                @Override
                public void c(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

                }
            });

        }
    }
}
