/*
 * Drives the reverse screen under Robolectric from start to finish. A real clip made by ffmpeg is
 * registered as a MediaStore item, and the screen is opened on its Uri. The test presses Save and
 * then Submit in the dialog, and runs the job intent that follows through the real service. A
 * 320x240 clip goes straight to the job. A 1280x720 clip first passes through a compression task,
 * whose outcome is polled by watching both started intents and toasts. Reversal is judged by
 * comparing shrunken grey frames of input and output, not exact bytes.
 */
package com.calleno.fastandslaow.video_motion_changer.Activities;

import static android.os.Looper.getMainLooper;
import static com.calleno.fastandslaow.video_motion_changer.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ReverseActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void storage() {
        // Each test gets fresh external storage in its own temporary folder, so outputs written to
        // Movies/VEditor never carry over between tests.
        useStorage(tmp.getRoot());
    }

    /** Opens the screen on the picker's Uri as the hub does, presses Save and Submit; returns the activity. */
    private ReverseActivity save(Uri input) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReverseActivity.class);
        intent.putExtra("uri", input.toString());
        intent.putExtra("posi", 0);
        // setup() runs create, start and resume, so the save button exists before it is clicked.
        ReverseActivity activity = Robolectric.buildActivity(ReverseActivity.class, intent).setup().get();
        activity.save.performClick();
        // Runs the work the click posted on the main thread before the latest dialog is read.
        shadowOf(getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets Submit's posted work run, so a started intent or background task is under way when
        // the method returns.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Waits for the compressor's AsyncTask to post its result: the job started, or the toast. */
    private Intent compress(ReverseActivity activity, String toast) throws Exception {
        Intent next = null;
        // The loop stops when an intent has been started or the latest toast equals the expected
        // text. Each round checks the 60 s limit, idles the main looper so the task's result can
        // land, then sleeps 50 ms. It returns null when only the toast appeared.
        for (long end = System.currentTimeMillis() + 60_000; next == null && !toast.equals(ShadowToast.getTextOfLatestToast()); Thread.sleep(50)) {
            assertTrue("compression did not end", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idle();
            next = started(activity);
        }
        return next;
    }

    /** A frame (index n, or the last when n < 0) as a tiny grey picture. */
    private byte[] frame(File video, int n) throws Exception {
        File raw = tmp.newFile();
        // With n < 0, the chain reverses the clip and keeps its first frame, which is the input's
        // last. Otherwise select keeps only frame n, with its comma escaped for the filter parser.
        // Scaling to 16x12 grey gives 192 bytes, one per pixel.
        sh("ffmpeg", "-y", "-v", "error", "-i", video.getPath(), "-vf", (n < 0 ? "reverse," : "select=eq(n\\," + n + "),") + "scale=16:12,format=gray",
                "-frames:v", "1", "-f", "rawvideo", raw.getPath());
        return Files.readAllBytes(raw.toPath());
    }

    private static long distance(byte[] a, byte[] b) {
        long sum = 0;
        // Sum of absolute differences over unsigned bytes: masking with 0xff makes byte -56 count
        // as 200. Both arrays come from frame, so their lengths match.
        for (int i = 0; i < a.length; i++) sum += Math.abs((a[i] & 0xff) - (b[i] & 0xff));
        return sum;
    }

    /** The output starts with the input's last frame and ends with its first. */
    private void assertReversed(File input, File output) throws Exception {
        // The check is relative: the output's first frame only has to be nearer the input's last
        // frame than its first, so lossy re-encoding does not break it.
        assertTrue(distance(frame(output, 0), frame(input, -1)) < distance(frame(output, 0), frame(input, 0)));
        assertTrue(distance(frame(output, -1), frame(input, 0)) < distance(frame(output, -1), frame(input, -1)));
    }

    @Test
    public void smallVideoIsReversedAtOnce() throws Exception {
        File input = makeVideo(tmp.getRoot(), "in.mp4", 2, 320, 240, 440);
        ProgressBarActivity done = runJob(started(save(media(input))));
        // 100 is a finished job; runJob also stops on -1, a failed one.
        assertEquals(100, (int) done.progress);
        File output = new File(done.destinationPath);
        assertEquals(moviesDir(), output.getParentFile());
        assertReversed(input, output);
    }

    @Test
    public void largeVideoIsCompressedFirstThenReversed() throws Exception {
        File input = makeVideo(tmp.getRoot(), "big.mp4", 2, 1280, 720, 440);
        // Here Submit starts compression instead of the job, and the job intent arrives only after
        // the success toast.
        Intent job = compress(save(media(input)), "compression finished.");
        File compressed = new File(tmp.getRoot(), "TempVideos/abc.mp4");
        // The job must read the compressed copy under TempVideos in storage, not the picked file,
        // so reversal is checked against that copy.
        assertEquals(compressed.getPath(), job.getStringExtra("path"));
        ProgressBarActivity done = runJob(job);
        assertEquals(100, (int) done.progress);
        File output = new File(done.destinationPath);
        assertReversed(compressed, output);
    }

    @Test
    public void failedCompressionToastsAndStartsNothing() throws Exception {
        File input = makeVideo(tmp.getRoot(), "big.mp4", 2, 1280, 720, 440);
        Uri picked = media(input);
        // Deleting the file after its Uri and metadata are registered lets the screen open but
        // leaves nothing for compression to read.
        assertTrue(input.delete());
        // null means the failure toast came and no intent was started.
        assertNull(compress(save(picked), "compression failed"));
    }
}
