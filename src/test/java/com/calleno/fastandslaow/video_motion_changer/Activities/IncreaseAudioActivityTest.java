/*
 * Tests the add-music screen as it is reached through BgMusicActivity. pickSong makes a 3 s 660 Hz
 * tone, registers it with the MediaPlayer shadow, answers the hub's audio picker and builds
 * IncreaseAudioActivity from the intent the hub then starts. One test saves the mix and checks
 * with ffmpeg that the video stream is unchanged and that the audio carries the song's pitch. The
 * other covers pausing, resuming and the discard dialog. The controller is kept in a field so a
 * test can drive lifecycle steps after setup.
 */
package com.calleno.fastandslaow.video_motion_changer.Activities;

import static com.calleno.fastandslaow.video_motion_changer.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.calleno.fastandslaow.video_motion_changer.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IncreaseAudioActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ActivityController<IncreaseAudioActivity> screen;

    /** Picks a 3 s song, as the audio picker gives it (a MediaStore row), on the hub's video; returns the next screen. */
    private IncreaseAudioActivity pickSong(File video) throws Exception {
        useStorage(tmp.getRoot());
        File song = new File(tmp.getRoot(), "song.m4a");
        // A lavfi sine source gives a tone whose pitch differs from the clip's own 440 Hz tone, so
        // the two can be told apart in the output.
        sh("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=660:duration=3", song.getPath());
        Uri music = media(song);
        // Registers a 3,000 ms duration with no preparation delay for exactly the Uri the activity
        // will open.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), music), new ShadowMediaPlayer.MediaInfo(3000, 0));
        Intent hub = new Intent(RuntimeEnvironment.getApplication(), BgMusicActivity.class);
        hub.putExtra("uri", media(video).toString());
        // posi 4 is checked later on the job intent, so it has to travel through both screens.
        hub.putExtra("posi", 4);
        BgMusicActivity bgMusic = Robolectric.buildActivity(BgMusicActivity.class, hub).setup().get();
        bgMusic.findViewById(R.id.pickAudio).performClick();
        // Answers the picker's request with RESULT_OK and the song's Uri as data, as a real picker
        // would.
        shadowOf(bgMusic).receiveResult(started(bgMusic), Activity.RESULT_OK, new Intent().setData(music));
        // The next screen is built from the intent BgMusicActivity started after receiving the
        // result.
        screen = Robolectric.buildActivity(IncreaseAudioActivity.class, started(bgMusic)).setup();
        IncreaseAudioActivity activity = screen.get();
        // as on a device: the prepared track is reported once onCreate has set the listener, wrong-state calls fail
        shadowOf(activity.musicPlayer).invokePreparedListener();
        shadowOf(activity.musicPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        return activity;
    }

    /** Clicks a dialog button: android.R.id.button1 is positive, button2 negative. */
    private void click(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        // Lets the work posted by the button click run before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> videoMd5(File file) throws Exception {
        // Hashes the video packets with stream copy, so equal lists mean the video was passed
        // through without re-encoding.
        return sh("ffmpeg", "-v", "error", "-i", file.getPath(), "-map", "0:v", "-c", "copy", "-f", "md5", "-");
    }

    /** Mean volume in dB of the file's audio in a narrow band around hz. */
    private double loudnessAt(File file, int hz) throws Exception {
        // bandpass keeps a 50 Hz band around hz and volumedetect reports its mean level; the first
        // output line that carries that value is used.
        String line = sh("ffmpeg", "-i", file.getPath(), "-map", "0:a", "-af", "bandpass=f=" + hz + ":w=50,volumedetect", "-f", "null", "-")
                .stream().filter(l -> l.contains("mean_volume:")).findFirst().get();
        // The regex keeps only the number before " dB", for example -21.3.
        return Double.parseDouble(line.replaceAll(".*mean_volume: (\\S+) dB.*", "$1"));
    }

    @Test
    public void mixesPickedSongUnderVideo() throws Exception {
        File video = makeVideo(tmp.getRoot(), "clip.mp4", 2, 320, 240, 440);
        IncreaseAudioActivity activity = pickSong(video);
        // The label is the song's file name without its extension.
        assertEquals("song", activity.musicname.getText().toString());
        assertTrue(activity.musicPlayer.isPlaying());
        // the music at its top, the video's own sound off
        activity.musciVolSeekbar.setProgress(1f);
        activity.videoVolseekbar.setProgress(0f);
        activity.save.performClick();
        click(android.R.id.button1);
        Intent job = started(activity);
        // The posi value from the hub intent reaches the job intent unchanged.
        assertEquals(4, job.getIntExtra("posi", 0));
        assertEquals(100, (int) runJob(job).progress);
        // Only the file name of destination is reused, resolved against moviesDir.
        File output = new File(moviesDir(), new File(job.getStringExtra("destination")).getName());
        assertEquals(videoMd5(video), videoMd5(output));
        // Exactly one video stream and one audio stream, in that order.
        assertEquals(Arrays.asList("video", "audio"),
                sh("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", output.getPath()));
        // the song's pitch (660 Hz), not the clip's (440 Hz)
        assertTrue(loudnessAt(output, 660) > loudnessAt(output, 440) + 20);
    }

    @Test
    public void discardAsksThenFinishes() throws Exception {
        IncreaseAudioActivity activity = pickSong(makeVideo(tmp.getRoot(), "clip.mp4", 1, 160, 120, 440));
        // away from the screen and back: the song waits, and No after Discard plays it on
        screen.pause().resume();
        assertFalse(activity.musicPlayer.isPlaying());
        activity.cancelmusic.performClick();
        click(android.R.id.button2);
        assertTrue(activity.musicPlayer.isPlaying());
        assertFalse(activity.isFinishing());
        activity.cancelmusic.performClick();
        // button1 confirms the discard and the screen finishes.
        click(android.R.id.button1);
        assertTrue(activity.isFinishing());
    }
}
