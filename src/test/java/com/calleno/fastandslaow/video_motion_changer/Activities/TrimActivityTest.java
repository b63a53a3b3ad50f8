/*
 * Tests the trim screen by dragging its range bar with real touch events, then saving and running
 * the job. open makes a 6 s clip in fresh storage and opens the screen with position 2. drag turns
 * a second on the bar into a pixel x, using the bar's private padding. save presses Save and
 * Submit and returns the started intent, or null. The checks cover the time labels, the player's
 * seek, and the output's folder, name and length, plus the toast for an empty range.
 */
package com.calleno.fastandslaow.video_motion_changer.Activities;

import static com.calleno.fastandslaow.video_motion_changer.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.appcompat.app.AlertDialog;

import org.florescu.android.rangeseekbar.RangeSeekBar;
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
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class TrimActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Opens TrimActivity on a 6 s clip as the hub does. */
    private TrimActivity open() throws Exception {
        useStorage(tmp.newFolder("sd"));
        File input = makeVideo(tmp.getRoot(), "in.mp4", 6, 320, 240, 440);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TrimActivity.class);
        start.putExtra("uri", media(input).toString());
        start.putExtra("posi", 2);
        return Robolectric.buildActivity(TrimActivity.class, start).setup().get();
    }

    /** Drags the thumb at second from to second to, as a finger does. */
    private void drag(RangeSeekBar<?> bar, int from, int to) throws Exception {
        // padding is private in RangeSeekBar, so reflection reads it; the thumbs travel between
        // padding and width minus padding.
        Field field = RangeSeekBar.class.getDeclaredField("padding");
        field.setAccessible(true);
        // The divisor 6 matches the 6 s clip that open makes, so span is pixels per second. For
        // example, a 660 px bar with 30 px padding gives (660 - 60) / 6 = 100 px per second. y is
        // the bar's vertical middle.
        float pad = field.getFloat(bar), span = (bar.getWidth() - 2 * pad) / 6f, y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // DOWN at the from-second grabs the thumb there. MOVE and UP, all with one timestamp, land
        // 0.3 of a second past the target second.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pad + from * span, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, pad + (to + 0.3f) * span, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, pad + (to + 0.3f) * span, y, 0));
    }

    private Intent save(TrimActivity activity) {
        activity.save.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return started(activity);
    }

    @Test
    public void chosenRangeIsSaved() throws Exception {
        TrimActivity activity = open();
        assertEquals("00:00:06", activity.tvright.getText().toString());
        drag(activity.rangeSeekBar, 0, 1);
        // The right thumb moves from 6 to 4 after the left has gone to 1, which leaves the range 1
        // to 4 s.
        drag(activity.rangeSeekBar, 6, 4);
        assertEquals("00:00:01", activity.tvleft.getText().toString());
        assertEquals("00:00:04", activity.tvright.getText().toString());
        // Moving the left thumb seeks the player to the new start, 1000 ms.
        assertEquals(1000, activity.player.getCurrentPosition());
        Intent job = save(activity);
        assertEquals(100, (int) runJob(job).progress);
        File output = new File(job.getStringExtra("destination"));
        assertEquals(moviesDir(), output.getParentFile());
        assertTrue(output.getName().endsWith("001.mp4"));
        // A range of 1 to 4 s gives 4 - 1 = 3 s of output, with 0.3 s allowed.
        assertEquals(3, seconds(output), 0.3);
    }

    @Test
    public void emptyRangeOnlyToasts() throws Exception {
        TrimActivity activity = open();
        // The left thumb goes from 0 onto the right thumb at 6, which leaves a range of zero
        // length.
        drag(activity.rangeSeekBar, 0, 6);
        // null here means Submit started no job.
        assertNull(save(activity));
        assertEquals("Video duration is too low to be processed.", ShadowToast.getTextOfLatestToast());
    }
}
