/*
 * Plays one video: onCreate reads the "uri" extra, builds an ExoPlayer, wraps that URI in a
 * progressive media source and starts playback in the bound PlayerView. The player field is shared
 * by the lifecycle methods. onPause only pauses it, while back and destroy release it. All player
 * setup is skipped when there is no intent, so each later use checks player for null.
 */
package com.calleno.fastandslaow.video_motion_changer.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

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

public class VideoViewActivity extends AppCompatActivity {

    /**
     * Null until onCreate builds it; onBackPressed, onPause and onDestroy each check for that
     * before touching it.
     */
    public SimpleExoPlayer player;
    @BindView(R.id.videoviewActivity)
    public PlayerView simpleExoPlayerView;
    public ExtractorsFactory extractorsFactory;
    public Uri videoUri;


    @Override
    public void onBackPressed() {

        if (this.player != null) {
            this.player.setPlayWhenReady(false);
            this.player.release();
        }
        // Default back handling of the superclass
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        // The layout must be set first, because binding looks up the videoviewActivity view in the
        // window's view tree.
        ButterKnife.bind(this, getWindow().getDecorView());
        Intent intent = getIntent();

        if (intent != null) {
            String uriString = intent.getStringExtra("uri");
            videoUri = Uri.parse(uriString);
            DefaultBandwidthMeter defaultBandwidthMeter = new DefaultBandwidthMeter();
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory();
            DefaultTrackSelector trackSelector =
                    new DefaultTrackSelector(videoTrackSelectionFactory);
            // Adaptive track selection with a bandwidth meter lets the player choose among
            // available tracks by measured bandwidth.
            player = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).setBandwidthMeter(defaultBandwidthMeter).build();
            this.extractorsFactory = new DefaultExtractorsFactory();

            try {
                // The user agent, built from the app and the "VEditor" name, is only sent when the
                // URI is fetched over HTTP.
                String userAgent = Util.getUserAgent(this, "VEditor");
                DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(this, userAgent);
                // A progressive source reads one whole file, and the default extractors work out
                // the container format from the file's bytes.
                MediaSource videoSource =
                        new ProgressiveMediaSource.Factory(defaultDataSourceFactory, this.extractorsFactory).createMediaSource(videoUri);
                simpleExoPlayerView.setPlayer(player);
                // Both true flags reset position and state, so playback starts from the default
                // position with nothing left from an earlier preparation.
                player.prepare(videoSource, true, true);
                player.setPlayWhenReady(true);
            } catch (Exception e) {
                // Failures here are only logged, and the screen stays open without playback.
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.player != null) {
            // Only pauses, so the player keeps its position and buffers instead of being freed
            // here.
            this.player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released however the screen ends, not only on back.
        if (player != null) {
            player.release();
        }
    }
}
