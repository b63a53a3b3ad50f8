/*
 * Builds a list of up to five videos to merge and shows them in a three-column grid whose items
 * can be dragged to reorder. The first video comes from the intent extra "uri". Later ones arrive
 * through onActivityResult with request code 100. For each kept video, getDurationSeconds adds its
 * length to totalDuration and appends its "WxH" to resolutions. addVideo then records its file
 * path, a thumbnail item and the largest-seen dimensions, and rebuilds the adapter and the drag
 * helper over the whole list. onStartDrag lets the adapter's drag handle start a drag through the
 * current touch helper.
 */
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;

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

public class MergeActivity extends AppCompatActivity implements ItemDragListener {

    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.saveReverse) public ImageView save;
    @BindView(R.id.dynamic_grid) public RecyclerView recyclerView;
    @BindView(R.id.pick) public ImageView addvideo;
    @BindView(R.id.backReverse) public ImageView back;

    public RecyclerListAdapter adapter;
    public ItemTouchHelper touchHelper;
    public ArrayList<ThumbnailItem> videoItems = new ArrayList<>();
    public ThumbnailItem currentItem;
    public String[] commandArgs;
    public String videoHeight = null, videoWidth = null;
    public int totalDuration = 0;
    /**
     * Only resolutions is created here; videoPaths stays null until onCreate assigns it.
     */
    public ArrayList<String> videoPaths, resolutions = new ArrayList<>();
    public Uri selectedUri;
    public String outputName;
    public File outputFile;



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 100 is handled; other results, including a
        // cancelled pick, change nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            selectedUri = data.getData();
            // At most 5 paths are kept, counting the video passed in by the intent. Only a kept
            // video's seconds are added to the total.
            if (videoPaths.size() < 5) {
                // getDurationSeconds also appends the resolution, and addVideo appends the path,
                // so resolutions and videoPaths each grow by one per kept video.
                totalDuration = totalDuration + getDurationSeconds(selectedUri);
                addVideo(selectedUri);
            } else {
                Toast.makeText(getApplicationContext(), "You can only merge 5 videos in free version", Toast.LENGTH_LONG).show();
            }
        }
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merge);
        ButterKnife.bind(this,getWindow().getDecorView());
        // videoPaths has to exist before addVideo runs below, because addVideo appends to it.
        videoPaths = new ArrayList<String>();

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        Bitmap bitmap = BitmapHolder.getInstance().bitmap;

        selectedUri = Uri.parse(getIntent().getStringExtra("uri"));
        totalDuration = getDurationSeconds(selectedUri);
        addVideo(selectedUri);

        back.setOnClickListener(new MergeBackClickListener(this));
        addvideo.setOnClickListener(new MergePickVideoListener(this));
        save.setOnClickListener(new MergeNameClickListener(this));

    }

    /**
     * Returns the DATA column of the first row for contentUri. This version has no catch, so a
     * failed query or column lookup throws to the caller; the cursor is still closed in finally.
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
     * Adds one entry to both videoPaths and videoItems. It then rebuilds the adapter over the whole
     * list and attaches a new touch helper to the grid.
     */
    public void addVideo(Uri uri) {
        videoPaths.add(getDataPath(this, uri));
        Bitmap thumbnail;
        String videoPath;

        videoPath = getDataPath(this, uri);
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(videoPath);
        // Both dimensions are reset to "0" for each call. A metadata value above zero then
        // replaces them, e.g. "0" against "1080" leaves videoHeight at "1080". They therefore hold
        // the dimensions of the most recently added video.
        videoHeight = "0";
        videoWidth = "0";

        // Integer.parseInt throws if the retriever returns null for a missing height or width key.
        if (Integer.parseInt(videoHeight) < Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))) {
            videoHeight = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        }
        if (Integer.parseInt(videoWidth) < Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))) {
            videoWidth = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        }
        try { mediaMetadataRetriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }

        String[] projection = new String[]{
                MediaStore.Video.Media.DATA
        };
        // The file path is queried again here to create the thumbnail; MICRO_KIND gives a small
        // thumbnail suited to a grid cell.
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
        videoItems.add(currentItem);
        // A new adapter over the full videoItems list replaces the old one on every add.
        adapter = new RecyclerListAdapter(this, this, videoItems);
        recyclerView.setAdapter(adapter);

        ItemMoveCallback callback = new ItemMoveCallback(adapter);
        // The helper made for the previous adapter lets go of the grid first.
        if (touchHelper != null) {
            touchHelper.attachToRecyclerView(null);
        }
        // The new helper uses a callback built on the new adapter, so moves act on the adapter now
        // shown.
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // The drag runs through whichever helper the latest addVideo attached.
        touchHelper.startDrag(viewHolder);
    }

    /**
     * Reads the video's duration and dimensions from its metadata. The dimensions are appended to
     * resolutions as text, such as "1920x1080". The duration is returned in whole seconds.
     */
    public int getDurationSeconds(Uri uri){
        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        metaRetriever.setDataSource(this,uri);

        String videoDuration = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        int width = Integer.valueOf(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int height = Integer.valueOf(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));

        resolutions.add(width+"x"+height);
        int millSec = Integer.parseInt(videoDuration);
        try { metaRetriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
        // Integer division truncates the milliseconds, e.g. 12900 ms gives 12 seconds.
        return millSec/1000;
    }
}
