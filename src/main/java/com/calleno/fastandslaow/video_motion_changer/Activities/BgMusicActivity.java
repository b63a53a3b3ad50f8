/*
 * Shows the held video frame as background, lets the user pick a song, and on success opens
 * IncreaseAudioActivity with the video Uri, the song Uri and the position. The pickingAudio flag
 * decides in onPause whether this screen survives a pause.
 */
package com.calleno.fastandslaow.video_motion_changer.Activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.calleno.fastandslaow.video_motion_changer.R;

import app.image.holder.BitmapHolder;
import app.video.callbacks.BgMusicBackClickListener;
import app.video.callbacks.BgMusicPickAudioClickListener;

/**
 * Asks for a song for the chosen video ("uri") and hands both to IncreaseAudioActivity.
 */
public class BgMusicActivity extends AppCompatActivity {

    /** True while the audio picker is open. */
    public boolean pickingAudio;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bg_music);
        Bitmap bitmap = BitmapHolder.getInstance().bitmap;
        // A null frame leaves the layout's own image in place.
        if (bitmap != null) ((ImageView) findViewById(R.id.backgroundImgBgMusic)).setImageBitmap(bitmap);
        findViewById(R.id.backBgMusic).setOnClickListener(new BgMusicBackClickListener(this));
        findViewById(R.id.pickAudio).setOnClickListener(new BgMusicPickAudioClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The flag is cleared before the result is handled. The pause caused by opening
        // IncreaseAudioActivity therefore finishes this screen, while a cancelled pick leaves it
        // open with the flag reset.
        pickingAudio = false;
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            Intent intent = new Intent(this, IncreaseAudioActivity.class);
            // The video Uri is passed on under the key videouri instead of uri, and posi defaults
            // to 0.
            intent.putExtra("videouri", getIntent().getStringExtra("uri"));
            intent.putExtra("music", data.getData().toString());
            intent.putExtra("posi", getIntent().getIntExtra("posi", 0));
            startActivity(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing for the audio picker keeps this screen; leaving it any other way, including
        // for IncreaseAudioActivity, ends it.
        if (!pickingAudio) {
            finish();
        }
    }
}
