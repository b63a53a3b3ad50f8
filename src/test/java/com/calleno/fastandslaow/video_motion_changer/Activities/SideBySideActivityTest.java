/*
 * Tests the side-by-side screen, which needs a second clip chosen through the system picker before
 * Save starts a job. Each test opens the screen in fresh storage on a 2 s 320x240 clip. The first
 * test answers the ACTION_PICK request with a second clip, runs the job and measures the output
 * with ffprobe. The other tests check that Submit only toasts when no second clip remains.
 */
package com.calleno.fastandslaow.video_motion_changer.Activities;

import static android.os.Looper.getMainLooper;
import static com.calleno.fastandslaow.video_motion_changer.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.calleno.fastandslaow.video_motion_changer.Adapters.SideBySideAdapter;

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

@RunWith(RobolectricTestRunner.class)
public class SideBySideActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Rebuilt for every test by open, so no screen state passes between tests.
     */
    private SideBySideActivity activity;

    @Before
    public void open() throws Exception {
        useStorage(tmp.getRoot());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SideBySideActivity.class);
        intent.putExtra("uri", media(makeVideo(tmp.getRoot(), "first.mp4", 2, 320, 240, 440)).toString());
        intent.putExtra("posi", 0);
        activity = Robolectric.buildActivity(SideBySideActivity.class, intent).setup().get();
    }

    /**
     * Each click is followed by a main-looper idle, so its posted work runs before the dialog is
     * read or the test goes on.
     */
    private void saveAndSubmit() {
        activity.save.performClick();
        shadowOf(getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void twoClipsGiveOneAsWideAsBothAndAsLongAsTheLonger() throws Exception {
        // The second clip is 160 wide and 3 s long, against the first's 320 and 2 s. The expected
        // output is therefore 320 + 160 = 480 wide and 3 s long.
        File second = makeVideo(tmp.getRoot(), "second.mp4", 3, 160, 240, 880);
        activity.addvideo.performClick();
        // The Add click must start a pick request. The test then plays the picker by returning the
        // second clip's Uri with RESULT_OK.
        Intent pick = started(activity);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(media(second)));
        saveAndSubmit();
        ProgressBarActivity done = runJob(started(activity));
        assertEquals(100, (int) done.progress);
        File output = new File(done.destinationPath);
        assertEquals("480", probe(output, "width"));
        // Allows 0.2 s either side of 3 s for encoding.
        assertEquals(3, seconds(output), 0.2);
    }

    @Test
    public void deletedSecondClipHasToBePickedAgain() throws Exception {
        activity.addvideo.performClick();
        // Adds a 1 s second clip the same way, then idles so the list shows its row.
        shadowOf(activity).receiveResult(started(activity), Activity.RESULT_OK, new Intent().setData(media(makeVideo(tmp.getRoot(), "second.mp4", 1, 160, 120, 880))));
        shadowOf(getMainLooper()).idle();
        ((SideBySideAdapter.ViewHolder) activity.recyclerview.findViewHolderForAdapterPosition(1)).buttonOptions.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        saveAndSubmit();
        assertEquals("Please upload second video", ShadowToast.getTextOfLatestToast());
        // No job screen may have been started.
        assertNull(started(activity));
    }

    @Test
    public void withoutSecondClipItAsksForOne() {
        saveAndSubmit();
        assertEquals("Please upload second video", ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));
    }
}
