/*
 * Previews a picked video and builds the arguments for reversing it. onCreate parses the "uri"
 * extra, loads it paused into an ExoPlayer with the BitmapHolder bitmap as backdrop, and reads
 * duration, resolution and file path into fields. The save and back buttons get listener objects.
 * buildFfmpegCommand turns a file name and the audio checkbox into an output path and an argument
 * array stored on the activity. The player is paused in onPause and released on back and in
 * onDestroy.
 */
package com.calleno.fastandslaow.video_motion_changer.Activities;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.PlayerView;
import com.calleno.fastandslaow.video_motion_changer.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import app.image.holder.BitmapHolder;
import app.video.callbacks.ReverseCancelClickListener;
import app.video.callbacks.ReverseRenameClickListener;

import java.io.File;

public class ReverseActivity extends AppCompatActivity {

    @BindView(R.id.imageViewBackgroundBlurReverse)
    public ImageView backgroundImgBlur;
    @BindView(R.id.saveReverse)
    public ImageView save;
    @BindView(R.id.checkBoxAudioCheck)
    public AppCompatCheckBox checkBoxAudio;
    @BindView(R.id.backReverse)
    public ImageView back;
    @BindView(R.id.simpleExoPlayerReverse)
    public PlayerView simpleExoPlayerView;
    public SimpleExoPlayer player;
    /**
     * File path resolved from videoUri; it is the input when buildFfmpegCommand gets target16to9
     * false.
     */
    public String inputPath;
    /**
     * Argument array that starts with "ffmpeg"; only buildFfmpegCommand sets it.
     */
    public String[] ffmpegCommand;
    public String outputName;
    public String outputPath;
    /**
     * The input when target16to9 is true; it must be non-null before such a call, or
     * getAbsolutePath throws.
     */
    public File inputFile;
    public Uri videoUri;
    public ProgressDialog progressDialog;
    /**
     * For example "1280x720"; dimensions then holds {"1280", "720"}.
     */
    public String resolution;
    public String[] dimensions;
    public int durationSeconds;
    public Handler handler = new Handler();
    public long savedPosition;
    public long lastPosition;
    public String uriString;
    public ExtractorsFactory extractorsFactory;
    public String fileName;

    public static final int NO_FLAGS = 0;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        player.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses without releasing, so the prepared source and the position are kept for when the
        // screen returns.
        player.setPlayWhenReady(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reverse);
        ButterKnife.bind(this, getWindow().getDecorView());

        progressDialog = new ProgressDialog(this);

        // The "uri" extra is required, because Uri.parse throws on null.
        uriString = getIntent().getStringExtra("uri");
        videoUri = Uri.parse(uriString);

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory());
        player = new SimpleExoPlayer.Builder(ReverseActivity.this).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build();
        extractorsFactory = new DefaultExtractorsFactory();
        Bitmap bitmap = BitmapHolder.getInstance().bitmap;
        // The holder's shared bitmap is used only when one is stored; otherwise the layout's own
        // image stays.
        if (bitmap != null) {
            backgroundImgBlur.setImageBitmap(bitmap);
        }
        try {
            String DataS1 = Util.getUserAgent(ReverseActivity.this, "VEditor");
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(ReverseActivity.this, DataS1);
            MediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(videoUri);
            simpleExoPlayerView.setPlayer(player);
            // Prepared with position and state reset, then left paused until the user presses
            // play.
            player.prepare(videoSource, true, true);
            player.setPlayWhenReady(false);
        } catch (Exception e) {
            // A failure here is only printed. The player is left without a source, and the rest of
            // onCreate still runs.
            e.printStackTrace();
        }

        save.setOnClickListener(new ReverseRenameClickListener(this));
        back.setOnClickListener(new ReverseCancelClickListener(this));
        durationSeconds = g.g.b.c.VideoUtils.getDurationSeconds(ReverseActivity.this, videoUri);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(ReverseActivity.this, videoUri);

        // The source must report width and height, or valueOf throws and onCreate fails.
        int width = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int height = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        resolution = width + "x" + height;
        // A failing release is only printed, so the path lookup after it still runs.
        try { retriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
        inputPath = g.g.b.c.VideoUtils.getPath(ReverseActivity.this, videoUri);
        // Splitting "1280x720" on "x" puts the width at index 0 and the height at index 1.
        dimensions = resolution.split("x");

    }

    /**
     * Runs no job itself; it writes outputName, outputPath (Movies/VEditor/<fileName>.mp4) and
     * ffmpegCommand onto the given activity. target16to9 picks inputFile over inputPath as input.
     * The audio checkbox adds "-af areverse", so the sound is reversed along with the picture.
     */
    public static void buildFfmpegCommand(ReverseActivity reverseActivity, String fileName, boolean target16to9) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES));
        stringBuilder.append("/VEditor");
        File moviesDir = new File(stringBuilder.toString());
        // Created on first use; later calls find it already there.
        if (!moviesDir.exists()) {
            moviesDir.mkdir();
        }
        reverseActivity.outputName = fileName;
        reverseActivity.outputPath = new File(moviesDir, reverseActivity.outputName + ".mp4").getAbsolutePath();
        // With fileName "clip", the box checked and target16to9 false, the array is {"ffmpeg",
        // "-i", inputPath, "-vf", "reverse", "-af", "areverse", ".../Movies/VEditor/clip.mp4"}.
        if (reverseActivity.checkBoxAudio.isChecked()) {
            if (target16to9) {
                reverseActivity.ffmpegCommand = new String[]{"ffmpeg", "-i", reverseActivity.inputFile.getAbsolutePath(), "-vf", "reverse", "-af", "areverse", reverseActivity.outputPath};
            } else {
                reverseActivity.ffmpegCommand = new String[]{"ffmpeg", "-i", reverseActivity.inputPath, "-vf", "reverse", "-af", "areverse", reverseActivity.outputPath};
            }
        } else if (target16to9) {
            // With the box unchecked only the video filter is given, so no audio filter is
            // applied.
            reverseActivity.ffmpegCommand = new String[]{"ffmpeg", "-i", reverseActivity.inputFile.getAbsolutePath(), "-vf", "reverse", reverseActivity.outputPath};
        } else {
            reverseActivity.ffmpegCommand = new String[]{"ffmpeg", "-i", reverseActivity.inputPath, "-vf", "reverse", reverseActivity.outputPath};
        }
        reverseActivity.getApplicationContext();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released however the screen ends, not only on back.
        player.release();
    }
}
