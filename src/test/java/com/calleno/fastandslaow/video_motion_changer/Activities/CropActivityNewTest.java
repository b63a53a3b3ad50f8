/*
 * Runs the crop screen end to end on a real 3 s, 320x240 clip. The test picks a square crop,
 * shrinks it by a corner drag, trims the time range, confirms, and then checks the started job
 * twice. First it reads the ffmpeg trim arguments from the command, then it runs the job and
 * probes the resulting file's size and length.
 */
package com.calleno.fastandslaow.video_motion_changer.Activities;

import static com.calleno.fastandslaow.video_motion_changer.JobTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.calleno.fastandslaow.video_motion_changer.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CropActivityNewTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void squareOfARangeIsCropped() throws Exception {
        useStorage(tmp.newFolder("storage"));
        File input = makeVideo(tmp.getRoot(), "in.mp4", 3, 320, 240, 440);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivityNew.class);
        intent.putExtra("uri", media(input).toString());
        intent.putExtra("posi", 0);
        CropActivityNew activity = Robolectric.buildActivity(CropActivityNew.class, intent).setup().get();

        // 1:1 gives a square over the full height; dragging its bottom-right corner up and left shrinks it
        activity.findViewById(R.id.cropSquare).performClick();
        View overlay = activity.mCropVideoView.cropView;
        // Overlay coordinates are view pixels, so 80 video pixels are scaled by w/320 to get the
        // drag distance.
        float w = overlay.getWidth(), h = overlay.getHeight(), step = 80 * w / 320;
        // A 1:1 window of side h is centred horizontally, so its bottom-right corner sits at x =
        // (w + h) / 2, y = h.
        touch(overlay, MotionEvent.ACTION_DOWN, (w + h) / 2, h);
        touch(overlay, MotionEvent.ACTION_MOVE, (w + h) / 2 - step, h - step);
        touch(overlay, MotionEvent.ACTION_UP, (w + h) / 2 - step, h - step);
        // The range values are milliseconds: 1050L appears below as -ss 00:01.050.
        activity.mTmbProgress.setSelectedMinValue(1050L);
        activity.mTmbProgress.setSelectedMaxValue(3000L);
        activity.findViewById(R.id.cropConfirm).performClick();

        Intent job = started(activity);
        List<String> command = Arrays.asList(job.getStringArrayExtra("command"));
        assertEquals("00:01.050", command.get(command.indexOf("-ss") + 1));
        // -t is a length, not an end time: 3,000 − 1,050 = 1,950 ms.
        assertEquals("00:01.950", command.get(command.indexOf("-t") + 1));
        assertEquals(100, (int) runJob(job).progress);
        File output = new File(job.getStringExtra("destination"));
        // The result is written directly into the movies directory that the storage helper set up.
        assertEquals(moviesDir(), output.getParentFile());
        // The 240-pixel square loses 80 pixels on each side to the corner drag, leaving 160x160.
        assertEquals("160", probe(output, "width"));
        assertEquals("160", probe(output, "height"));
        assertEquals(1.95, seconds(output), 0.08);
    }
}
