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

import g.g.b.a.d0;
import g.g.b.a.j0.g_2;
import g.g.b.a.m0.e_2;
import g.g.b.a.o0.c_2;
import g.g.b.a.q0.k_2;
import g.g.b.a.q0.m_2;
import g.g.b.a.r0.w;

import app.image.holder.BitmapHolder;
import app.video.callbacks.TrimCancelListener;
import app.video.callbacks.TrimNameClickListener;
import app.video.callbacks.TrimPlaybackRunnable;
import app.video.callbacks.TrimRangeListener;

import java.io.File;

import org.florescu.android.rangeseekbar.RangeSeekBar;

public class TrimActivity extends AppCompatActivity {
    public String[] segments;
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
    public d0 player;
    public int duration;
    public g_2 trackSelector;
    public String startTime;
    public String endTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trim);

        ButterKnife.bind(this, getWindow().getDecorView());

        k_2 bandwidthMeter = new k_2();

        c_2 videoTrackSelectionFactory = new c_2(new g.g.b.a.o0.a.a_2(bandwidthMeter));
        player = g.a.a.h_2.k(this, videoTrackSelectionFactory);
        trackSelector = new g.g.b.a.j0.c_2();

        // The "uri" extra is required, because Uri.parse throws on null.
        videoUri = Uri.parse(getIntent().getStringExtra("uri"));

        Bitmap backgroundImageBitmap = BitmapHolder.getInstance().bitmap;

        if (backgroundImageBitmap != null) {
            backgroundImgBlur.setImageBitmap(backgroundImageBitmap);
        }

        try {

            String userAgent = w.n(TrimActivity.this, "VEditor");
            m_2 dataSourceFactory = new m_2(TrimActivity.this, userAgent);
            e_2 mediaSource = new e_2(videoUri, dataSourceFactory, trackSelector, null, null);

            simpleExoPlayerView.setPlayer(player);
            player.b(mediaSource, true, true);
            player.b.Q(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        save.setOnClickListener(new TrimNameClickListener(TrimActivity.this));

        back.setOnClickListener(new TrimCancelListener(TrimActivity.this));

        duration = g.g.b.c.a.x(TrimActivity.this, videoUri);

        // Matches formatTime(0), the start of the full range.
        tvleft.setText("00:00:00");

        tvright.setText(formatTime(duration));
        // The selection starts out covering the whole clip, from 0 to duration, so saving without
        // moving the thumbs keeps the full length.
        rangeSeekBar.setRangeValues(0, duration);
        rangeSeekBar.setSelectedMinValue(0);
        rangeSeekBar.setSelectedMaxValue(duration);
        rangeSeekBar.setEnabled(true);

        rangeSeekBar.setOnRangeSeekBarChangeListener(new TrimRangeListener(TrimActivity.this));

        // Runs once, one second after onCreate, on the thread that created this Handler.
        new Handler().postDelayed(new  TrimPlaybackRunnable(TrimActivity.this), 1000);
    }

    @Override
    public void onBackPressed() {
        // The player is released before the default back handling (finish).
        player.a();
        super.onBackPressed();
        Log.d("backPressed", "Trim back pressed called");

    }

    /**
     * Treats the input as seconds, so 3725 gives "01:02:05". Hours are not wrapped, so 90000 gives
     * "25:00:00".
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
        // player is assigned before the try in onCreate, so it is non-null here.
        player.b.Q(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released however the screen ends, not only on back.
        player.a();
    }
}
