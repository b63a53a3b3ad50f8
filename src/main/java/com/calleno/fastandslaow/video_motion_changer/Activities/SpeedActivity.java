/*
 * Shows the video from the "uri" extra in a paused ExoPlayer view, above a bubble seek bar used to
 * pick a playback speed, with an optional background bitmap from the shared BitmapHolder. onCreate
 * wires the seek bar and the save and back buttons to listener classes. These listeners receive
 * this activity and work through its public fields, such as videoUri, duration and speed. The
 * player is paused in onPause and released in onDestroy, so one instance serves the whole screen.
 */
package com.calleno.fastandslaow.video_motion_changer.Activities;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.PlayerView;
import com.calleno.fastandslaow.video_motion_changer.R;
import com.xw.repo.BubbleSeekBar;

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
import app.video.callbacks.SpeedCloseListener;
import app.video.callbacks.SpeedSaveListener;
import app.video.callbacks.SpeedSeekBarListener;
import app.video.callbacks.SpeedBubbleListener;

import java.io.File;

public class SpeedActivity extends AppCompatActivity {

    @BindView(R.id.seekbar)
    public BubbleSeekBar bubbleSeekBar;
    @BindView(R.id.imageViewBackgroundBlurSpeed)
    public ImageView imageViewBackgroundBlurSpeed;
    @BindView(R.id.saveReverse)
    public ImageView save;
    @BindView(R.id.backReverse)
    public ImageView back;
    @BindView(R.id.simpleExoPlayerSpeed)
    public PlayerView simpleExoPlayerView;
    public Uri videoUri;
    public File outputFile;
    public String outputName;
    public String inputPath;
    public SimpleExoPlayer player;
    public int duration;
    public ExtractorsFactory extractorsFactory;
    /**
     * Starts at 0; nothing in this class writes it after that.
     */
    public float speed = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_increase_speed);


        ButterKnife.bind(this, getWindow().getDecorView());

        videoUri = Uri.parse(getIntent().getStringExtra("uri"));

        // The listener object supplies the custom labels shown for the seek bar's sections.
        bubbleSeekBar.setCustomSectionTextArray(new SpeedSeekBarListener(SpeedActivity.this));

        bubbleSeekBar.setOnProgressChangedListener(new SpeedBubbleListener(SpeedActivity.this));

        Bitmap backgroundImageBitmap = BitmapHolder.getInstance().bitmap;

        // The background is set only when a bitmap is held; otherwise the layout's own image
        // stays.
        if (backgroundImageBitmap != null) {
            imageViewBackgroundBlurSpeed.setImageBitmap(backgroundImageBitmap);
        }

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

        DefaultTrackSelector trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory());
        player = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build();
        extractorsFactory = new DefaultExtractorsFactory();


        // Any setup failure is printed, and the screen stays open with no prepared media.
        try {

            String userAgent = Util.getUserAgent(SpeedActivity.this, "VEditor");
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(SpeedActivity.this, userAgent);
            MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(videoUri);

            simpleExoPlayerView.setPlayer(player);
            // Both flags reset the position and the state, so playback begins from the start of
            // this source.
            player.prepare(mediaSource, true, true);
            // Prepared but paused, so nothing plays until the user starts it.
            player.setPlayWhenReady(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        back.setOnClickListener(new SpeedCloseListener(SpeedActivity.this));

        save.setOnClickListener(new SpeedSaveListener(SpeedActivity.this));

        // The listeners are attached above, but clicks reach them only after onCreate returns on
        // the main thread, so they always see this value set.
        duration = g.g.b.c.VideoUtils.getDurationSeconds(SpeedActivity.this, videoUri);


    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses without releasing, which keeps the prepared media for when the screen comes back.
        player.setPlayWhenReady(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released however the screen ends, not only on back.
        player.release();
    }
}
