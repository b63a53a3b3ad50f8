/*
 * Sets up the crop screen for the video in the "uri" extra. It resolves a file path, picks a fresh
 * output path in the Movies/VEditor folder, and sizes the crop view and time range from the file's
 * metadata. It then starts an ExoPlayer that CropPlayerTask ties to the range bar. The option
 * buttons call the static refresh methods and reset, which act on the crop view's overlay, and
 * onDestroy stops the task and releases the player.
 */
package com.calleno.fastandslaow.video_motion_changer.Activities;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;

import com.calleno.fastandslaow.video_motion_changer.R;
import com.calleno.fastandslaow.video_motion_changer.Utils.CropUtils.CropPlayerTask;
import com.calleno.fastandslaow.video_motion_changer.Utils.CropUtils.CropVideoView;
import com.calleno.fastandslaow.video_motion_changer.Utils.CropUtils.TimeRangeBar;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import app.video.callbacks.CropCloseListener;
import app.video.callbacks.CropConfirmClickListener;
import app.video.callbacks.CropFreeAspectListener;
import app.video.callbacks.CropLandscapeAspectListener;
import app.video.callbacks.CropModeListener;
import app.video.callbacks.CropPortraitAspectListener;
import app.video.callbacks.CropRatio169Listener;
import app.video.callbacks.CropRatio43Listener;
import app.video.callbacks.CropResetListener;
import app.video.callbacks.CropSquareAspectListener;

import common.text.StringConcat;

import java.io.File;
import java.util.Formatter;
import java.util.Locale;

/**
 * Crops a rectangle of the picture out of a time range of the video in the "uri" extra, into
 * Movies/VEditor/crop_<time>.mp4.
 */
public class CropActivityNew extends AppCompatActivity {

    public CropVideoView mCropVideoView;
    public TimeRangeBar mTmbProgress;
    public CropPlayerTask cropTask;
    public String inputPath;
    public String outputPath;
    public final StringBuilder timeBuilder = new StringBuilder();
    /**
     * The Formatter writes into timeBuilder in the default locale, so formatted text builds up
     * there until the builder is emptied.
     */
    public final Formatter timeFormatter = new Formatter(timeBuilder, Locale.getDefault());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_new);
        mCropVideoView = findViewById(R.id.cropVideoView);
        mTmbProgress = findViewById(R.id.cropRange);

        Uri uri = Uri.parse(getIntent().getStringExtra("uri"));
        // Metadata is read from this path, while the player below plays the Uri itself.
        inputPath = g.g.b.c.VideoUtils.getPath(this, uri);
        File folder = new File(StringConcat.directoryPath(Environment.DIRECTORY_MOVIES, new StringBuilder(), "/VEditor"));
        // mkdirs creates any missing parent folders and returns false when the folder already
        // exists, which is ignored here.
        folder.mkdirs();
        // The millisecond timestamp gives each session its own file name, so an earlier crop is
        // not overwritten.
        outputPath = new File(folder, "crop_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();

        // The view fits itself to the picture's size, turned by its rotation; the range covers the
        // whole video at first.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(inputPath);
        // When a key is missing, extractMetadata returns null and Integer.parseInt throws
        // NumberFormatException, which ends onCreate.
        mCropVideoView.contentWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        mCropVideoView.contentHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        mCropVideoView.rotation = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        // The duration is in milliseconds, so a 12-second clip sets the range from 0 to 12000.
        mTmbProgress.setRangeValues(0L, duration);

        SimpleExoPlayer player = new SimpleExoPlayer.Builder(this).setTrackSelector(new DefaultTrackSelector(new AdaptiveTrackSelection.Factory())).build();
        // Both true flags reset the position and the state, so playback starts from the beginning.
        player.prepare(new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(this, Util.getUserAgent(this, "VEditor")), new DefaultExtractorsFactory()).createMediaSource(uri), true, true);
        mCropVideoView.setPlayer(player);
        player.setPlayWhenReady(true);
        // The task gets the same player and range bar, and it is enabled only once both exist.
        cropTask = new CropPlayerTask(player, mTmbProgress);
        cropTask.setEnabled(true);

        // Each listener receives this activity, so the buttons act through its fields and static
        // methods.
        findViewById(R.id.cropFree).setOnClickListener(new CropFreeAspectListener(this));
        findViewById(R.id.cropSquare).setOnClickListener(new CropSquareAspectListener(this));
        findViewById(R.id.cropLandscape).setOnClickListener(new CropLandscapeAspectListener(this));
        findViewById(R.id.cropPortrait).setOnClickListener(new CropPortraitAspectListener(this));
        findViewById(R.id.crop169).setOnClickListener(new CropRatio169Listener(this));
        findViewById(R.id.crop43).setOnClickListener(new CropRatio43Listener(this));
        findViewById(R.id.cropMode).setOnClickListener(new CropModeListener(this));
        findViewById(R.id.cropReset).setOnClickListener(new CropResetListener(this));
        findViewById(R.id.cropClose).setOnClickListener(new CropCloseListener(this));
        findViewById(R.id.cropConfirm).setOnClickListener(new CropConfirmClickListener(this));
    }

    /** Rebuilds the crop window for the current mode and ratio. */
    public static void refreshCropView(CropActivityNew activity) {
        // Rebuilding from bitmapRect throws away the window the user dragged.
        activity.mCropVideoView.cropView.refreshCropView();
    }

    public static void onAspectRatioChanged(CropActivityNew activity) {
        // A new ratio takes effect only if the mode and ratio are already set on the overlay
        // before this call.
        refreshCropView(activity);
    }

    /** A free window over the whole picture, and the whole time range. */
    public void reset() {
        // The overlay drops the fixed ratio before it rebuilds, and the range bar goes back to its
        // full selection.
        mCropVideoView.cropView.reset();
        mTmbProgress.resetSelectedValues();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The task is cleared before the player is released, and the null check covers a task that
        // holds no player.
        cropTask.clear();
        if (cropTask.player != null) {
            cropTask.player.release();
        }
    }
}
