/*
 * Shows the video from the "uri" extra in a paused ExoPlayer view, with a range bar for choosing a
 * start and an end, labelled by two time texts. onCreate prepares the player and wires save, back
 * and range changes to listener classes that work through this activity's public fields. It then
 * fills the range bar from the full duration and posts a playback runnable one second later.
 * formatTime turns a count of seconds into the hh:mm:ss labels. The player is paused in onPause
 * and released on back and in onDestroy.
 */
package com.calleno.fastandslaow.video_motion_changer.Activities;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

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
import app.video.callbacks.TrimCancelListener;
import app.video.callbacks.TrimNameClickListener;
import app.video.callbacks.TrimPlaybackRunnable;
import app.video.callbacks.TrimRangeListener;

import java.io.File;

import org.florescu.android.rangeseekbar.RangeSeekBar;

public class TrimActivity extends AppCompatActivity {
    public String[] ffmpegCommand;
    @BindView(R.id.seekbar)
    public RangeSeekBar rangeSeekBar;
    @BindView(R.id.imageViewBackgroundBlur)
    public ImageView backgroundImgBlur;
    @BindView(R.id.tvright)
    public TextView tvright;
    @BindView(R.id.tvvleft)
    public TextView tvleft;
    @BindView(R.id.backTrim)
    public ImageView back;
    @BindView(R.id.saveTrim)
    public ImageView save;
    @BindView(R.id.simpleExoPlayerTrim)
    public PlayerView simpleExoPlayerView;
    public File outputFile;
    public Uri videoUri;
    public SimpleExoPlayer player;
    public int duration;
    public ExtractorsFactory extractorsFactory;
    public String outputName;
    public String inputPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trim);

        ButterKnife.bind(this, getWindow().getDecorView());

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

        DefaultTrackSelector trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory());
        player = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build();
        extractorsFactory = new DefaultExtractorsFactory();

        videoUri = Uri.parse(getIntent().getStringExtra("uri"));

        Bitmap backgroundImageBitmap = BitmapHolder.getInstance().bitmap;

        if (backgroundImageBitmap != null) {
            backgroundImgBlur.setImageBitmap(backgroundImageBitmap);
        }

        try {

            String userAgent = Util.getUserAgent(TrimActivity.this, "VEditor");
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(TrimActivity.this, userAgent);
            MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(videoUri);

            simpleExoPlayerView.setPlayer(player);
            // Both flags reset the position and the state, so playback begins from the start of
            // this source.
            player.prepare(mediaSource, true, true);
            // Prepared but paused, so nothing plays until something starts it.
            player.setPlayWhenReady(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        save.setOnClickListener(new TrimNameClickListener(TrimActivity.this));

        back.setOnClickListener(new TrimCancelListener(TrimActivity.this));

        // Read before the labels and the range bar below, because all of them are built from it.
        duration = g.g.b.c.VideoUtils.getDurationSeconds(TrimActivity.this, videoUri);

        // The left label starts at zero to match the selected minimum set below.
        tvleft.setText("00:00:00");

        tvright.setText(formatTime(duration));
        // The range spans the whole clip, and the selection starts out covering all of it. For a
        // 90-second clip the range is 0 to 90 with both ends selected, and the right label reads
        // 00:01:30.
        rangeSeekBar.setRangeValues(0, duration);
        rangeSeekBar.setSelectedMinValue(0);
        rangeSeekBar.setSelectedMaxValue(duration);
        rangeSeekBar.setEnabled(true);

        rangeSeekBar.setOnRangeSeekBarChangeListener(new TrimRangeListener(TrimActivity.this));

        // The handler is created on the main thread here, so the runnable runs there one second
        // after onCreate.
        new Handler().postDelayed(new  TrimPlaybackRunnable(TrimActivity.this), 1000);
    }

    @Override
    public void onBackPressed() {
        // The player is released before the default back handling (finish).
        player.release();
        super.onBackPressed();
        // Logged after the default back handling has begun finishing the activity.
        Log.d("backPressed", "Trim back pressed called");

    }

    /**
     * Splits a second count into hours, minutes and seconds, each padded to at least two digits.
     * For 3725, the hours are 1, the remainder 125 gives 2 minutes and 5 seconds, so the result is
     * "01:02:05". Hours above 99 print with more digits, because "%02d" sets only a minimum width.
     */
    public final String formatTime(int duration) {
        int hr = duration / 3600;
        int rem = duration % 3600;
        int mn = rem / 60;
        int sec = rem % 60;
        String str = String.format("%02d", hr) + ":" + String.format("%02d", mn) + ":" + String.format("%02d", sec);
        return str;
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
