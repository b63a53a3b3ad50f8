/*
 * Tests the job screen through JobTestSupport's runJob and startJob. Each test builds
 * ProgressBarActivity from an intent carrying a type, a command or sticker lists, a destination
 * and a duration, lets the ffmpeg job run, and checks progress (100 on success, -1 on failure),
 * the result card, its buttons, and the hub intent the screen starts when it leaves. Real clips
 * are made and probed with ffmpeg, so the assertions are about actual files. Later tests follow
 * the output into VideoViewActivity to check its player's lifecycle, and stop a real-time job
 * halfway through.
 */
package com.calleno.fastandslaow.video_motion_changer.Activities;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import static com.calleno.fastandslaow.video_motion_changer.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.calleno.fastandslaow.video_motion_changer.Services.FfmpegService;

import org.robolectric.RuntimeEnvironment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.TimeZone;

import app.model.SerializableConfig;

@RunWith(RobolectricTestRunner.class)
public class ProgressBarActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * duration is in whole seconds: the 2 s clip's job passes 2.
     */
    private Intent job(String[] command, File destination, int duration) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgressBarActivity.class);
        intent.putExtra("type", "nonsticker");
        intent.putExtra("command", command);
        intent.putExtra("destination", destination.getPath());
        intent.putExtra("duration", duration);
        return intent;
    }

    @Test
    public void nonstickerJobEndsOnResultCard() throws Exception {
        File input = makeVideo(tmp.getRoot(), "in.mp4", 2, 320, 240, 440);
        File output = new File(tmp.getRoot(), "out.mp4");
        // a half-hour zone shifts no length
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            // scale=160:120 gives a known new size for the probe to confirm.
            ProgressBarActivity activity = runJob(job(new String[]{"ffmpeg", "-y", "-i", input.getPath(), "-vf", "scale=160:120", output.getPath()}, output, 2));
            assertEquals(100, (int) activity.progress);
            assertEquals("160", probe(output, "width"));
            assertEquals(View.VISIBLE, activity.cardView.getVisibility());
            // detail shows the output's file name without its extension.
            assertEquals("out", activity.detail.getText().toString());
            // Width x height, a tab, then the length; 2 s shows as 00:02 with no hour field.
            assertEquals("160 x 120\t00:02", activity.nameTxt.getText().toString());
            // 3,725,000 ms is 1 h 2 min 5 s, so here the hour field is added.
            assertEquals("1:02:05", activity.formatDuration(3725000));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void stickerJobLaysEachImageOverTheVideoAndClearsStickers() throws Exception {
        useStorage(tmp.getRoot());
        File sticker = new File(tmp.newFolder("Stickers"), "red.png");
        sh("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=red:size=160x120", "-frames:v", "1", sticker.getPath());
        File output = new File(tmp.getRoot(), "out.mp4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgressBarActivity.class);
        intent.putExtra("type", "stickers");
        // A stickers job takes the input path and the image lists instead of a command.
        intent.putExtra("path", makeVideo(tmp.getRoot(), "in.mp4", 1, 160, 120, 440).getPath());
        intent.putExtra("destination", output.getPath());
        intent.putExtra("stickersPathList", new ArrayList<>(Arrays.asList(sticker.getPath())));
        intent.putExtra("allStickers", new ArrayList<>(Arrays.asList(new SerializableConfig())));
        assertEquals(100, (int) runJob(intent).progress);
        // The output keeps the 1 s length of the input video.
        assertEquals(1, seconds(output), 0.1);
        // the red image covers the whole picture: high red-difference chroma
        String chroma = sh("ffprobe", "-v", "error", "-f", "lavfi", "-i", "movie=" + output.getPath() + ",signalstats",
                "-read_intervals", "%+#1", "-show_entries", "frame_tags=lavfi.signalstats.VAVG", "-of", "default=nw=1:nk=1").get(0);
        // VAVG is the mean of the red-difference chroma plane; pure red sits far above the neutral
        // value of 128.
        assertTrue(chroma, Double.parseDouble(chroma) > 200);
        // The job removes the sticker image once it has been used.
        assertFalse(sticker.exists());
    }

    private String[] copy(File input, File output) {
        // A stream copy; with a missing input this command fails.
        return new String[]{"ffmpeg", "-y", "-i", input.getPath(), "-c", "copy", output.getPath()};
    }

    private void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The hub intent the finished screen started (CLEAR_TOP brings the existing hub back). */
    private Intent hub(ProgressBarActivity activity) {
        Intent intent = started(activity);
        assertEquals(VideoPickerActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        return intent;
    }

    @Test
    public void failingCommandEndsOnFailureCard() throws Exception {
        File output = new File(tmp.getRoot(), "out.mp4");
        // missing.mp4 is never created, so ffmpeg exits with an error.
        ProgressBarActivity activity = runJob(job(copy(new File(tmp.getRoot(), "missing.mp4"), output), output, 2));
        assertEquals(-1, (int) activity.progress);
        assertEquals(View.VISIBLE, activity.cardView.getVisibility());
        assertEquals("Video processing failed. Please try again.", activity.detail.getText().toString());
        // With no output, the delete, share and info actions are all hidden.
        assertEquals(View.GONE, activity.delete.getVisibility());
        assertEquals(View.GONE, activity.share.getVisibility());
        assertEquals(View.GONE, activity.information.getVisibility());
        assertEquals("Video processing failed", ShadowToast.getTextOfLatestToast());
    }

    /** Prepared and set to play. */
    private static boolean plays(SimpleExoPlayer player) {
        // Both checks are needed because playWhenReady can be true on an idle player.
        return player.getPlayWhenReady() && player.getPlaybackState() != Player.STATE_IDLE;
    }

    /** The player loads on its own thread: idles the main looper until it is ready or a few seconds pass; loading logs no failure. */
    private static void awaitReady(SimpleExoPlayer player) throws InterruptedException {
        long end = System.currentTimeMillis() + 5_000;
        // Stops early on a player error, so the assertions below report the error instead of
        // waiting out the five seconds.
        while (player.getPlaybackState() != Player.STATE_READY && player.getPlayerError() == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(player.getPlayerError());
        assertEquals(Player.STATE_READY, player.getPlaybackState());
        assertEquals(Collections.emptyList(), ShadowLog.getLogsForTag("LoadTask"));
    }

    @Test
    public void cardActionsPlayShowAndShareTheOutputThroughFileProvider() throws Exception {
        useStorage(tmp.getRoot());
        moviesDir().mkdirs();
        File output = new File(moviesDir(), "out.mp4");
        ProgressBarActivity activity = runJob(job(copy(makeVideo(tmp.getRoot(), "in.mp4", 1, 160, 120, 440), output), output, 1));
        // path is the part of the content Uri for Movies/VEditor/out.mp4 under the provider's
        // external_files root; info is the full Uri under the app's own authority.
        String path = "/external_files/Movies/VEditor/out.mp4", info = "content://com.calleno.fastandslaow.video_motion_changer.provider" + path;

        activity.thumbnaill.performClick();
        Intent play = started(activity);
        assertEquals(VideoViewActivity.class.getName(), play.getComponent().getClassName());
        // Play gets the same path under a different provider authority than info and share.
        assertEquals("content://com.afollestad.materialdialogs.provider" + path, play.getStringExtra("uri"));
        ActivityController<VideoViewActivity> viewer = Robolectric.buildActivity(VideoViewActivity.class, play).setup();
        // The viewer keeps the uri extra unchanged as its videoUri.
        assertEquals(play.getStringExtra("uri"), viewer.get().videoUri.toString());
        awaitReady(viewer.get().player);
        assertTrue(plays(viewer.get().player));
        // a rotation destroys the screen without back: its player is let go, the new screen plays
        VideoViewActivity rotated = viewer.get();
        viewer.recreate();
        // The old instance's player is back in STATE_IDLE, while the recreated screen's player
        // plays.
        assertEquals(Player.STATE_IDLE, rotated.player.getPlaybackState());
        assertTrue(plays(viewer.get().player));
        viewer.pause();
        // Pausing the screen stops playback without leaving it.
        assertFalse(plays(viewer.get().player));
        viewer.get().onBackPressed();
        // Back returns the player to STATE_IDLE before the screen finishes.
        assertEquals(Player.STATE_IDLE, viewer.get().player.getPlaybackState());
        assertTrue(viewer.get().isFinishing());

        activity.information.performClick();
        assertEquals(info, started(activity).getStringExtra("uri"));
        activity.share.performClick();
        Intent chooser = started(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share chooser wraps a SEND intent whose stream is the same info Uri.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(info, stream.toString());

        activity.onBackPressed();
        // This job intent carried no posi, and the hub gets info 0.
        assertEquals(0, hub(activity).getIntExtra("info", -1));
    }

    @Test
    public void deleteAsksThenRemovesOutputAndReturnsToHub() throws Exception {
        File output = new File(tmp.getRoot(), "out.mp4");
        Intent job = job(copy(makeVideo(tmp.getRoot(), "in.mp4", 1, 160, 120, 440), output), output, 1);
        // posi 2 comes back as the hub's info extra after the delete.
        job.putExtra("posi", 2);
        ProgressBarActivity activity = runJob(job);
        activity.delete.performClick();
        // The negative answer keeps both the file and the screen.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(output.exists());
        assertFalse(activity.isFinishing());
        activity.delete.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(output.exists());
        assertTrue(activity.isFinishing());
        assertEquals(2, hub(activity).getIntExtra("info", 0));
    }

    @Test
    public void stopWhileRunningAsksThenStopsServiceAndRemovesPartialOutput() throws Exception {
        File output = new File(tmp.getRoot(), "out.mp4");
        File input = makeVideo(tmp.getRoot(), "in.mp4", 3, 160, 120, 440);
        // -re reads the input at its own rate, so the 3 s job takes about 3 s and can be stopped
        // partway through.
        ProgressBarActivity activity = startJob(job(new String[]{"ffmpeg", "-y", "-re", "-i", input.getPath(), output.getPath()}, output, 3));
        long end = System.currentTimeMillis() + 30_000;
        // progress is a boxed value and is null before the first report; the wait gives up after
        // 30 s.
        while ((activity.progress == null || activity.progress == 0) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.progress > 0 && activity.progress < 100);
        // Partial output is already on disk when the stop is requested.
        assertTrue(output.exists());
        activity.cancel.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        // Confirming the stop stops FfmpegService.
        assertEquals(FfmpegService.class.getName(), shadowOf(activity.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertFalse(output.exists());
        assertTrue(activity.isFinishing());
        // The hub is told status "clear".
        assertEquals("clear", hub(activity).getStringExtra("status"));
        while (ProcessHandle.current().children().anyMatch(ProcessHandle::isAlive)) Thread.sleep(20);
        // Checked again after every child process of the test JVM has exited, so the file stays
        // gone even once ffmpeg has fully stopped.
        assertFalse(output.exists());
    }
}
