/*
 * Tests the speed screen: a slider value becomes the speed extra of the job intent, and running
 * the job must stretch or shrink the clip to match. save prepares fresh storage and a 4 s clip,
 * opens the screen with position 2, sets the slider and confirms the name dialog. It then returns
 * the intent meant for ProgressBarActivity. A separate test recreates the screen as rotation does
 * and checks the old instance's player.
 */
package com.calleno.fastandslaow.video_motion_changer.Activities;

import com.google.android.exoplayer2.Player;
import static com.calleno.fastandslaow.video_motion_changer.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SpeedActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Opens SpeedActivity on a 4 s clip as the hub does, sets the slider, saves under the offered name and returns the intent for ProgressBarActivity. */
    private Intent save(float slider) throws Exception {
        // Storage goes to the sd subfolder while the clip is made in the temporary root, so the
        // input lies outside the output folder.
        useStorage(tmp.newFolder("sd"));
        File input = makeVideo(tmp.getRoot(), "in.mp4", 4, 320, 240, 440);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SpeedActivity.class);
        start.putExtra("uri", media(input).toString());
        start.putExtra("posi", 2);
        SpeedActivity activity = Robolectric.buildActivity(SpeedActivity.class, start).setup().get();
        activity.bubbleSeekBar.setProgress(slider);
        activity.save.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return started(activity);
    }

    @Test
    public void savedSpeedDividesDuration() throws Exception {
        Intent job = save(1); // step 1 is 0.5x
        // The delta of 0 demands the exact float.
        assertEquals(0.5f, job.getFloatExtra("speed", 0), 0);
        assertEquals(100, (int) runJob(job).progress);
        File output = new File(job.getStringExtra("destination"));
        assertEquals(moviesDir(), output.getParentFile());
        // A 4 s clip at 0.5x lasts 4 / 0.5 = 8 s, with 0.3 s allowed for encoding.
        assertEquals(8, seconds(output), 0.3);
    }

    @Test
    public void rotationReleasesThePlayer() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SpeedActivity.class);
        // No posi extra is given; only the player's state is checked.
        start.putExtra("uri", media(makeVideo(tmp.getRoot(), "in.mp4", 1, 160, 120, 440)).toString());
        ActivityController<SpeedActivity> screen = Robolectric.buildActivity(SpeedActivity.class, start).setup();
        SpeedActivity before = screen.get();
        // recreate destroys the first instance and builds a new one, as a configuration change
        // does; before still refers to the old instance.
        screen.recreate();
        // The destroyed instance's player must be back in STATE_IDLE, while the new instance's
        // player must have left it.
        assertEquals(Player.STATE_IDLE, before.player.getPlaybackState());
        assertNotEquals(Player.STATE_IDLE, screen.get().player.getPlaybackState());
    }

    @Test
    public void unmappedSliderValueOutsideRangeFails() throws Exception {
        // a value that is not a step is sent raw: 4.5 is above the top speed 4
        Intent job = save(4.5f);
        // The value reaches the job unchanged as 4.5.
        assertEquals(4.5f, job.getFloatExtra("speed", 0), 0);
        // The job must end in the failure state -1 and write no output file.
        assertEquals(-1, (int) runJob(job).progress);
        assertFalse(new File(job.getStringExtra("destination")).exists());
    }
}
