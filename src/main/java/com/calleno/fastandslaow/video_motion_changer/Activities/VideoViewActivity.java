package com.calleno.fastandslaow.video_motion_changer.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.PlayerView;
import com.calleno.fastandslaow.video_motion_changer.R;

import androidx.appcompat.app.AppCompatActivity;

import g.g.b.a.d0;
import g.g.b.a.j0.g_2;
import g.g.b.a.m0.e_2;
import g.g.b.a.o0.c_2;
import g.g.b.a.q0.k_2;
import g.g.b.a.q0.m_2;
import g.g.b.a.r0.w;

/**
 * Plays the video whose URI string arrives in the "uri" intent extra. The player and extractor
 * factory are created only in onCreate.
 */
public class VideoViewActivity extends AppCompatActivity {

    public d0 player;
    @BindView(R.id.videoviewActivity)
    public PlayerView simpleExoPlayerView;
    public g_2 extractorsFactory;
    public Uri videoUri;


    @Override
    public void onBackPressed() {

        // player is set only when onCreate received an intent, so back handling has to cope with
        // it being null.
        if (this.player != null) {
            this.player.b.Q(false);
            this.player.a();
        }
        // Default back handling of the superclass
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        ButterKnife.bind(this, getWindow().getDecorView());
        Intent intent = getIntent();

        if (intent != null) {
            String uriString = intent.getStringExtra("uri");
            videoUri = Uri.parse(uriString);
            k_2 defaultBandwidthMeter = new k_2();
            g.g.b.a.o0.a.a_2 videoTrackSelectionFactory =
                    new g.g.b.a.o0.a.a_2(defaultBandwidthMeter);
            g.g.b.a.o0.c_2 trackSelector =
                    new c_2(videoTrackSelectionFactory);
            player = g.a.a.h_2.k(this,
                    trackSelector);
            this.extractorsFactory = new g.g.b.a.j0.c_2();

            // Any failure while building the source is printed and swallowed, and the activity
            // stays open.
            try {
                // "VEditor" is the label handed to the data source factory as its user agent.
                String userAgent = w.n(this, "VEditor");
                m_2 defaultDataSourceFactory = new m_2(this, userAgent);
                e_2 videoSource =
                        new e_2(videoUri, defaultDataSourceFactory, this.extractorsFactory, null, null);
                simpleExoPlayerView.setPlayer(player);
                player.b(videoSource, true, true);
                player.b.Q(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Same null guard as onBackPressed, because player is assigned only when an intent was
        // present.
        if (this.player != null) {
            this.player.b.Q(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released however the screen ends, not only on back.
        if (player != null) {
            player.a();
        }
    }
}
