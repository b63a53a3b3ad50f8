package com.calleno.fastandslaow.video_motion_changer.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calleno.fastandslaow.video_motion_changer.Adapters.RecyclerListAdapter;
import com.calleno.fastandslaow.video_motion_changer.R;

import e.b.c.h_2;
import e.o.b.n;

import app.image.holder.BitmapHolder;
import app.model.ThumbnailItem;
import app.video.callbacks.MergeBackClickListener;
import app.video.callbacks.MergeNameClickListener;
import app.video.callbacks.MergePickVideoListener;
import app.video.motion.changer.util.drag.ItemDragListener;
import app.video.motion.changer.util.drag.ItemMoveCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen that collects videos to merge as a draggable three-column grid of thumbnails.
 */
public class MergeActivity extends h_2 implements ItemDragListener {

    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.saveReverse) public ImageView save;
    @BindView(R.id.dynamic_grid) public RecyclerView recyclerView;
    @BindView(R.id.pick) public ImageView addvideo;
    @BindView(R.id.backReverse) public ImageView back;

    public RecyclerListAdapter adapter;
    public n touchHelper;
    public ArrayList<ThumbnailItem> items = new ArrayList<>();
    public ThumbnailItem currentItem;
    public String[] commandArgs;
    public String videoHeight = null, videoWidth = null;
    public int totalDuration = 0;
    /**
     * Only resolutions is created here. videoPaths starts null and is created in onCreate.
     */
    public ArrayList<String> videoPaths, resolutions = new ArrayList<>();
    public Uri selectedUri;
    public String outputName;
    public File outputFile;



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 100 is handled; cancels and other codes are
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            selectedUri = data.getData();
            // The picked video's seconds are added to the total before the size check runs.
            totalDuration = totalDuration + getDurationSeconds(selectedUri);
            // At most 5 paths are kept, counting the video passed in by the intent.
            if (videoPaths.size() < 5) {
                addVideo(selectedUri);
            } else {
                Toast.makeText(getApplicationContext(), "You can only merge 5 videos in free version", Toast.LENGTH_LONG).show();
            }
        }
    }



    @Override
    public void onBackPressed() {
        i_3.a();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merge);
        ButterKnife.bind(this,getWindow().getDecorView());
        // This has to exist before addVideo below, which appends to it.
        videoPaths = new ArrayList<String>();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        Bitmap bitmap = BitmapHolder.getInstance().bitmap;

        selectedUri = Uri.parse(getIntent().getStringExtra("uri"));
        // The video from the intent starts the running total and is the first grid entry.
        totalDuration = getDurationSeconds(selectedUri);
        addVideo(selectedUri);

        back.setOnClickListener(new MergeBackClickListener(this));
        addvideo.setOnClickListener(new MergePickVideoListener(this));
        save.setOnClickListener(new MergeNameClickListener(this));

    }

    /**
     * Returns the DATA column of the first row for contentUri. Unlike the copy in
     * IncreaseAudioActivity, exceptions reach the caller, and the cursor is still closed.
     */
    public String getDataPath(Context context, Uri contentUri){
        String[] proj = { MediaStore.Images.Media.DATA };
        String value = null;
        Cursor cursor = null;
        try{
            cursor = context.getContentResolver().query(contentUri,  proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            value = cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return value;
    }

    /**
     * Adds one entry to both videoPaths and items. It then rebuilds the adapter over the whole
     * list and attaches a new touch helper to the grid.
     */
    public void addVideo(Uri uri) {
        videoPaths.add(getDataPath(this, uri));
        Bitmap thumbnail;
        String videoPath;

        videoPath = getDataPath(this, uri);
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(videoPath);
        videoHeight = "0";
        videoWidth = "0";

        // Integer.parseInt throws NumberFormatException if the metadata key is missing, because
        // extractMetadata then returns null.
        if (Integer.parseInt(videoHeight) < Integer.parseInt(mediaMetadataRetriever.extractMetadata(19))) {
            videoHeight = mediaMetadataRetriever.extractMetadata(19);
        }
        if (Integer.parseInt(videoWidth) < Integer.parseInt(mediaMetadataRetriever.extractMetadata(18))) {
            videoWidth = mediaMetadataRetriever.extractMetadata(18);
        }

        String[] projection = new String[]{
                MediaStore.Video.Media.DATA
        };
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        cursor.moveToFirst();
        String dataPath = cursor.getString(cursor.getColumnIndex(projection[0]));
        cursor.close();
        thumbnail = ThumbnailUtils.createVideoThumbnail(dataPath, MediaStore.Images.Thumbnails.MICRO_KIND);
        String name = uri.toString();
        currentItem = new ThumbnailItem();
        currentItem.name = name;
        currentItem.thumbnail = thumbnail;
        currentItem.path = getDataPath(this, uri);
        items.add(currentItem);
        // A new adapter is made on every add, so the grid is rebound from the full items list each
        // time.
        adapter = new RecyclerListAdapter(this, this, items);
        recyclerView.setAdapter(adapter);

        ItemMoveCallback callback = new ItemMoveCallback(adapter);
        touchHelper = new n(callback);

        // attach the touch helper to the grid, detaching it from any previous list first
        RecyclerView target = recyclerView;
        RecyclerView attached = touchHelper.r;
        if (attached != target) {
            if (attached != null) {
                attached.d0(touchHelper);
                RecyclerView previous = touchHelper.r;
                RecyclerView.q itemTouchListener = touchHelper.B;
                previous.t_2.remove(itemTouchListener);
                if (previous.u == itemTouchListener) {
                    previous.u = null;
                }
                List<RecyclerView.o> attachListeners = touchHelper.r.G;
                if (attachListeners != null) {
                    attachListeners.remove(touchHelper);
                }
                for (int i = touchHelper.p.size() - 1; i >= 0; i--) {
                    n.f_2 recoverAnimation = touchHelper.p.get(0);
                    touchHelper.m.a(touchHelper.r, recoverAnimation.e);
                }
                touchHelper.p.clear();
                touchHelper.x = null;
                touchHelper.y = -1;
                VelocityTracker velocityTracker = touchHelper.t_2;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    touchHelper.t_2 = null;
                }
                n.e_2 gestureListener = touchHelper.A;
                if (gestureListener != null) {
                    gestureListener.a = false;
                    touchHelper.A = null;
                }
                if (touchHelper.z != null) {
                    touchHelper.z = null;
                }
            }
            touchHelper.r = target;
            // The swipe escape velocities come from the target's resources and the touch slop from
            // its context. Both are read before the helper is registered on the grid.
            if (target != null) {
                Resources resources = target.getResources();
                touchHelper.f = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
                touchHelper.g_4 = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
                touchHelper.q = ViewConfiguration.get(touchHelper.r.getContext()).getScaledTouchSlop();
                touchHelper.r.h(touchHelper);
                RecyclerView current = touchHelper.r;
                RecyclerView.q itemTouchListener = touchHelper.B;
                current.t_2.add(itemTouchListener);
                RecyclerView attachedList = touchHelper.r;
                if (attachedList.G == null) {
                    attachedList.G = new ArrayList<>();
                }
                attachedList.G.add(touchHelper);
                touchHelper.A = touchHelper.new e_2();
                touchHelper.z = new e.h.j.d_2(touchHelper.r.getContext(), touchHelper.A);
            }
        }
    }

    /**
     * Returns the video length in whole seconds, cut down by integer division: 12,750 ms gives 12.
     * On every call it also appends "widthxheight" to resolutions, e.g. "1920x1080".
     */
    public int getDurationSeconds(Uri uri){
        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        metaRetriever.setDataSource(this,uri);

        String videoDuration = metaRetriever.extractMetadata(9);
        int width = Integer.valueOf(metaRetriever.extractMetadata(18));
        int height = Integer.valueOf(metaRetriever.extractMetadata(19));

        resolutions.add(width+"x"+height);
        int millSec = Integer.parseInt(videoDuration);
        metaRetriever.release();
        return millSec/1000;
    }
}
