package com.calleno.fastandslaow.video_motion_changer.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calleno.fastandslaow.video_motion_changer.Activities.GalleryActivity;
import com.calleno.fastandslaow.video_motion_changer.R;

import e.b.g.f_2;
import e.b.h.l0;

import g.d.a.b_2;
import g.d.a.e_2;
import g.d.a.i_2;
import g.d.a.m.j.k_2;
import g.d.a.n.j_2;
import g.d.a.q.g.d_2;
import g.d.a.s.h_2;

import app.model.ConversionInfo;
import app.video.callbacks.GalleryItemAction;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Grid of ConversionInfo entries. Each cell loads an image using the entry's name and shows its
 * extension as the label. The context must be a GalleryActivity, because clicks cast to it.
 */
public class AdapterGridSingleLine extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<ConversionInfo> items;
    public Context context;

    public AdapterGridSingleLine(Context ctx, ArrayList<ConversionInfo> fileList) {
        this.items = fileList;
        this.context = ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_image_single_line, parent, false);
        return new OriginalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OriginalViewHolder) {
            OriginalViewHolder vItem = (OriginalViewHolder) holder;

            // Load the item's image into the thumbnail view
            Context ctx = this.context;
            i_2 requestManager = j_2.i.a(ctx);
            // name is the String model for the image load. It is not the text shown in the cell.
            String path = items.get(position).name;
            k_2 streamLoader = e_2.b(String.class, InputStream.class, requestManager.a);
            k_2 fileDescriptorLoader = e_2.b(String.class, ParcelFileDescriptor.class, requestManager.a);
            // A String model needs at least one registered loader, either stream or file
            // descriptor. If both are missing, binding throws instead of leaving the cell blank.
            if (streamLoader == null && fileDescriptorLoader == null) {
                throw new IllegalArgumentException("Unknown type " + String.valueOf(String.class)
                        + ". You must provide a Model of a type for which there is a registered ModelLoader, if you are using a custom model, you must first call Glide#register with a ModelLoaderFactory for your custom model class");
            }
            Class modelClass = String.class;
            i_2.a optionsApplier = requestManager.e;
            b_2 request = new b_2<>(modelClass, streamLoader, fileDescriptorLoader, requestManager.a, requestManager.d,
                    requestManager.c, requestManager.b, optionsApplier);
            request.k = path;
            request.m = true;
            ImageView image = vItem.image;
            h_2.a();
            if (image == null) {
                throw new IllegalArgumentException("You must pass in a non null View");
            }
            // The view's scale type selects the crop or fit step, unless request.v is already set.
            // Other scale types add neither step.
            if (!request.v && image.getScaleType() != null) {
                switch (image.getScaleType()) {
                    case CENTER_CROP:
                        request.h();
                        break;
                    case FIT_CENTER:
                    case FIT_START:
                    case FIT_END:
                        request.i();
                        break;
                    default:
                        break;
                }
            }
            e_2 glide = request.f;
            Class transcodeClass = request.g_4;
            g.d.a.q.g.e_2 target;
            // The target type depends on the transcode class, checked in this order. A class
            // matching none of the three branches throws at bind time.
            if (g.d.a.m.k.e.b_2.class.isAssignableFrom(transcodeClass)) {
                target = new d_2(image);
            } else if (Bitmap.class.equals(transcodeClass)) {
                target = new g.d.a.q.g.b_2(image);
            } else {
                if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                    throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                            + ", try .as*(Class).transcode(ResourceTranscoder)");
                }
                target = new g.d.a.q.g.c_2(image);
            }
            request.b(target);

            // The label shows extension, while name only drives the image.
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
            ButterKnife.a(this, v);

            lyt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OriginalViewHolder holder = OriginalViewHolder.this;
                    // This cast needs the adapter to have been built with a GalleryActivity
                    // context. Any other context makes the click throw ClassCastException.
                    GalleryActivity activity = (GalleryActivity) holder.getOuterAdapter().context;
                    int position = holder.g();
                    ArrayList<ConversionInfo> list = holder.getOuterAdapter().items;
                    ImageView anchor = holder.image;
                    // Show the item's popup menu anchored to its image
                    try {
                        l0 popupMenu = new l0(activity, anchor);
                        new f_2(popupMenu.a).inflate(R.menu.menu, popupMenu.b);
                        // The action gets the list and the position read at click time, so menu
                        // choices apply to that entry.
                        popupMenu.e = new GalleryItemAction(activity, list, position);
                        if (!popupMenu.d.f()) {
                            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }

        final AdapterGridSingleLine getOuterAdapter() {
            return AdapterGridSingleLine.this;
        }
    }

}
