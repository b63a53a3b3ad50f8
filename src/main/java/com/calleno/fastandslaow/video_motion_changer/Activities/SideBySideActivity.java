/*
 * Lets the user add a second video to show beside one passed in through the "uri" intent extra.
 * onCreate binds the views, sets up a grid and adds the first video. onActivityResult adds the
 * second video when a pick returns. Each addition appends to videoPaths and thumbnails in step, so
 * index 0 is the first video and index 1 the picked one, and the grid adapter is rebuilt over the
 * whole list. Button clicks go to listener classes that receive this activity and work through its
 * public fields, such as the two URIs, the durations and getVideoSize.
 */
package com.calleno.fastandslaow.video_motion_changer.Activities;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calleno.fastandslaow.video_motion_changer.Adapters.SideBySideAdapter;
import com.calleno.fastandslaow.video_motion_changer.R;

import androidx.appcompat.app.AppCompatActivity;

import app.image.holder.BitmapHolder;
import app.model.MediaThumbnail;
import app.video.callbacks.SideBySideAdClickListener;
import app.video.callbacks.SideBySidePickListener;
import app.video.callbacks.SideBySideSaveDialogListener;

import java.util.ArrayList;

public class SideBySideActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.backReverse)
    public ImageView back;
    @BindView(R.id.saveReverse)
    public ImageView save;
    @BindView(R.id.addvideo)
    public ImageView addvideo;
    @BindView(R.id.recycler_view1)
    public RecyclerView recyclerview;
    public Uri firstUri;
    public Uri secondUri;
    public int firstDuration = 0;
    public int secondDuration = 0;
    public ArrayList<MediaThumbnail> thumbnails = new ArrayList<>();
    public ArrayList<String> videoPaths;
    public String[] ffmpegCommand;
    public String outputPath;
    public SideBySideAdapter adapter;
    public RecyclerView.LayoutManager gridLayoutManager;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 100 is handled. Its data URI becomes the
        // second video, and a cancelled pick leaves the lists unchanged.
        if (resultCode == RESULT_OK && requestCode == 100) {
            secondUri = data.getData();
            secondDuration = g.g.b.c.VideoUtils.getDurationSeconds(SideBySideActivity.this, secondUri);
            addVideoThumbnail(secondUri);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_side_by_side);

        // Binding needs the layout set first, because each view is looked up by id in the decor
        // view.
        ButterKnife.bind(this, getWindow().getDecorView());
        videoPaths = new ArrayList<>();

        // Two columns, so the first and second videos sit side by side in one row.
        gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setHasFixedSize(true);


        firstUri = Uri.parse(getIntent().getStringExtra("uri"));
        firstDuration = g.g.b.c.VideoUtils.getDurationSeconds(SideBySideActivity.this, firstUri);
        addVideoThumbnail(firstUri);

        Bitmap backgroundImageBitmap = BitmapHolder.getInstance().bitmap;

        back.setOnClickListener(new SideBySideAdClickListener(SideBySideActivity.this));

        addvideo.setOnClickListener(new SideBySidePickListener(SideBySideActivity.this));

        save.setOnClickListener(new SideBySideSaveDialogListener(SideBySideActivity.this));

    }

    /**
     * Resolves the URI to a filesystem path through the MediaStore DATA column, builds a micro
     * thumbnail from that path and appends a MediaThumbnail. A new adapter is created and set on
     * every call, so the grid always shows the full current list, not just the new item.
     */
    public void addVideoThumbnail(Uri videoUri) {
        // Added before the thumbnail, which keeps videoPaths in the same order as thumbnails.
        videoPaths.add(g.g.b.c.VideoUtils.getPath(SideBySideActivity.this, videoUri));

        String[] filePathColumn = {MediaStore.Video.Media.DATA};
        Cursor cursor = getContentResolver().query(videoUri, filePathColumn, null, null, null);
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        String realPath = cursor.getString(columnIndex);
        // Closed right after the single value is read, so the cursor is not held open.
        cursor.close();

        Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(realPath, MediaStore.Video.Thumbnails.MICRO_KIND);

        MediaThumbnail thumbnail1 = new MediaThumbnail();
        thumbnail1.uri = videoUri;
        thumbnail1.thumbnail = thumbnail;

        thumbnails.add(thumbnail1);

        adapter = new SideBySideAdapter(SideBySideActivity.this, thumbnails);
        recyclerview.setAdapter(adapter);
    }

    /**
     * Returns the video's pixel width and height as decimal strings in a two-element list, width
     * first. For a 1920x1080 clip the result is ["1920", "1080"].
     */
    public ArrayList<String> getVideoSize(Uri uri) {

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(SideBySideActivity.this, uri);
        String t_width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String t_height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

        int width = Integer.valueOf(t_width);
        int height = Integer.valueOf(t_height);
        // The retriever is released once both values are read; an IOException from release is only
        // printed.
        try { retriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }

        ArrayList<String> size = new ArrayList<>();
        size.add(width + "");
        size.add(height + "");


        return size;

    }
}
