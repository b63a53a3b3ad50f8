/*
 * Sets up a screen that plays a video next to a picked music track so the user can set a volume
 * for each. The intent extras "videouri" and "music" supply both URIs. onCreate prepares the
 * ExoPlayer for the video, looks up the track's title and file path, creates a MediaPlayer for the
 * music, and sets both seek bars and volume fields to 0.5. It then attaches listener objects, each
 * given this activity, so they can reach its public fields such as the volumes, isMusicPlaying and
 * the two players. onPause, onBackPressed and onDestroy pause or release the players.
 */
package com.calleno.fastandslaow.video_motion_changer.Activities;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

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
import app.video.callbacks.AudioVolumeSeekListener;
import app.video.callbacks.IncreaseAudioDiscardListener;
import app.video.callbacks.IncreaseAudioDoneListener;
import app.video.callbacks.IncreaseAudioSaveListener;
import app.video.callbacks.MusicPlayPauseListener;
import app.video.callbacks.MusicPreparedListener;
import app.video.callbacks.MusicVolumeSeekListener;

import java.io.File;

public class IncreaseAudioActivity extends AppCompatActivity {

    public MediaPlayer musicPlayer;
    public File outputFile;
    public String[] commandArgs;
    public Uri videoUri, musicUri;

    @BindView(R.id.musiccancel) public ImageView cancelmusic;
    @BindView(R.id.musicname) public TextView musicname;
    @BindView(R.id.musicPlayPause) public ImageView musicPlayPause;
    @BindView(R.id.saveIncrBg) public ImageView save;
    @BindView(R.id.videoVolseekbar) public BubbleSeekBar videoVolseekbar;
    @BindView(R.id.musciVolSeekbar) public BubbleSeekBar musciVolSeekbar;
    @BindView(R.id.backgroundImgIncrAudio) public ImageView backgroundImgIncrAudio;
    @BindView(R.id.backIncreaseAudio) public ImageView back;
    @BindView(R.id.videoviewIncreaseAudio) public PlayerView simpleExoPlayerView;


    public SimpleExoPlayer player;
    public ExtractorsFactory extractorsFactory;
    public String musicTitle, videoTitle, musicUriString;
    public boolean isMusicPlaying = true;
    public int videoDuration;
    public float videoVolume;
    public float musicVolume;
    public String musicFilePath;

    @Override
    public void onBackPressed() {
        // Both players are dealt with before the default back handling.
        player.release();
        // stop() is only called on a player that is playing at this point; one that is already
        // paused is left as is.
        if (musicPlayer.isPlaying()) {
            musicPlayer.stop();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_increase_audio);
        ButterKnife.bind(this,getWindow().getDecorView());

        Intent intent = getIntent();
        musicUriString = intent.getStringExtra("music");
        videoUri = Uri.parse(intent.getStringExtra("videouri"));
        // The raw string is also kept in musicUriString, so the music reference is available both
        // as a Uri and as text.
        musicUri = Uri.parse(musicUriString);

        DefaultBandwidthMeter defaultBandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        player = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).setBandwidthMeter(defaultBandwidthMeter).build();
        extractorsFactory = new DefaultExtractorsFactory();

        try {
            String userAgent = Util.getUserAgent(this, "VEditor");
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, userAgent);
            MediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(videoUri);

            simpleExoPlayerView.setPlayer(player);
            // Both flags passed as true reset the playback position and player state, so playback
            // starts from the beginning of the video.
            player.prepare(videoSource, true, true);
            // Preparing without play-when-ready buffers the video but leaves it paused until the
            // user starts it.
            player.setPlayWhenReady(false);

            videoDuration = g.g.b.c.VideoUtils.getDurationSeconds(this, videoUri);
            Log.d("durationVid", "" + videoDuration);


        } catch (Exception e) {
            e.printStackTrace();
        }

        // The background image comes from a bitmap kept in the shared BitmapHolder singleton; when
        // none is held, the layout's own image stays.
        Bitmap bitmap = BitmapHolder.getInstance().bitmap;
        if(bitmap != null) backgroundImgIncrAudio.setImageBitmap(bitmap);

        String[] mediaColumns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.ARTIST};
        Cursor ac = managedQuery(musicUri, mediaColumns, null, null, null);
        ac.moveToFirst();
        //content://media/internal/audio/media/15
        //content://media/external/audio/media/15

        int totalCount = ac.getCount();

        // The title is read once per row and overwritten each time, so musicTitle ends with the
        // last row's title; a single-item media URI yields just that item's title.
        do {
            int titleCulomn = ac.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE);
            musicTitle = ac.getString(ac.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));

        } while (ac.moveToNext());
        // MediaPlayer.create returns a player that is already prepared, or null if the URI cannot
        // be opened.
        musicPlayer = MediaPlayer.create(getApplicationContext(), musicUri);
        musicname.setText(musicTitle);

        // The path comes from the DATA column through getDataPath, and is null when that lookup
        // fails.
        musicFilePath = getDataPath(this, musicUri);

        //bubbleseekbar config
        com.xw.repo.BubbleConfigBuilder videoPercentage = videoVolseekbar.getConfigBuilder();
        videoPercentage.a = 0f;
        videoPercentage.c = 0f;
        videoPercentage.b = 1f;
        videoPercentage.d = true;
        videoPercentage.a();

        com.xw.repo.BubbleConfigBuilder musicPercentage = musciVolSeekbar.getConfigBuilder();
        musicPercentage.a = 0f;
        musicPercentage.c = 0f;
        musicPercentage.b = 1f;
        musicPercentage.d = true;
        musicPercentage.a();

        // The bars and the two volume fields all start at 0.5, so the stored volumes match what
        // the bars show before the user moves them.
        musciVolSeekbar.setProgress(0.50f);
        videoVolseekbar.setProgress(0.50f);

        musicVolume = 0.5f;
        videoVolume = 0.5f;

        //set listeners
        videoVolseekbar.setOnProgressChangedListener(new AudioVolumeSeekListener(this));
        musciVolSeekbar.setOnProgressChangedListener(new MusicVolumeSeekListener(this));

        back.setOnClickListener(new IncreaseAudioDoneListener(this));
        cancelmusic.setOnClickListener(new IncreaseAudioDiscardListener(this));
        save.setOnClickListener(new IncreaseAudioSaveListener(this));

        musicPlayPause.setOnClickListener(new MusicPlayPauseListener(this));
        musicPlayer.setOnPreparedListener(new MusicPreparedListener(this));

    }

    @Override
    public void onPause() {
        super.onPause();
        //music pause: a stopped player would not start again
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.pause();
            // The icon changes to "play" and the flag is cleared together, so the button and
            // isMusicPlaying stay in agreement.
            musicPlayPause.setImageResource(R.drawable.ic_play);
            isMusicPlaying = false;
        }

        //video stop
        if(player != null && player.isPlaying()){
            // Clearing play-when-ready pauses the video but keeps its position.
            player.setPlayWhenReady(false);
        }


    }

    /**
     * Returns the DATA column of the first row for contentUri. If the query or the column lookup
     * throws, the stack trace is printed and null is returned. The finally block closes the cursor
     * on both the normal and the early-return path.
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
        } catch (Exception e){
            e.printStackTrace();
            return null;

        }finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return value;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both players are released however the screen ends, not only on back.
        player.release();
        musicPlayer.release();
    }
}
