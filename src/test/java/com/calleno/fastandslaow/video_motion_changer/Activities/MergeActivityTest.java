package com.calleno.fastandslaow.video_motion_changer.Activities;

import static com.calleno.fastandslaow.video_motion_changer.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.appcompat.app.AlertDialog;

import com.calleno.fastandslaow.video_motion_changer.Adapters.RecyclerListAdapter;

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

import app.video.motion.changer.util.drag.ItemMoveCallback;

@RunWith(RobolectricTestRunner.class)
public class MergeActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MergeActivity open(File video) {
        useStorage(tmp.getRoot());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MergeActivity.class);
        intent.putExtra("uri", Uri.fromFile(video).toString());
        intent.putExtra("posi", 2);
        return Robolectric.buildActivity(MergeActivity.class, intent).setup().get();
    }

    private void pick(MergeActivity activity, File video) {
        activity.addvideo.performClick();
        shadowOf(activity).receiveResult(started(activity), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerListAdapter.ItemViewHolder holder(MergeActivity activity, int position) {
        return (RecyclerListAdapter.ItemViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private void clickPositive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Mean luma of the first frame's top 16 rows: 16 is the black of a pad. */
    private double topLuma(File video) throws Exception {
        String line = sh("ffmpeg", "-v", "error", "-i", video.getPath(), "-frames:v", "1", "-vf",
                "crop=iw:16:0:0,signalstats,metadata=print:key=lavfi.signalstats.YAVG:file=-", "-f", "null", "-").get(1);
        return Double.parseDouble(line.substring(line.indexOf('=') + 1));
    }

    @Test
    public void mergesDraggedOrder() throws Exception {
        // the first clip is padded top and bottom to the square frame of the second
        File first = makeVideo(tmp.getRoot(), "first.mp4", 2, 320, 240, 440);
        File second = makeVideo(tmp.getRoot(), "second.mp4", 1, 240, 240, 880);
        MergeActivity activity = open(first);
        pick(activity, second);
        RecyclerListAdapter.ItemViewHolder dragged = holder(activity, 1);
        long now = SystemClock.uptimeMillis();
        dragged.iv_image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        new ItemMoveCallback(activity.adapter).onMove(activity.recyclerView, dragged, holder(activity, 0));
        activity.save.performClick();
        clickPositive();
        Intent job = started(activity);
        assertEquals(2, job.getIntExtra("posi", 0));
        ProgressBarActivity done = runJob(job);
        assertEquals(100, (int) done.progress);
        File output = new File(moviesDir(), new File(job.getStringExtra("destination")).getName());
        assertEquals(3.0, seconds(output), 0.2);
        assertTrue(topLuma(output) > 40);
    }

    @Test
    public void singleClipAsksForSecond() throws Exception {
        MergeActivity activity = open(makeVideo(tmp.getRoot(), "only.mp4", 1, 160, 120, 440));
        activity.save.performClick();
        clickPositive();
        assertEquals("Please upload a second video", ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));
    }

    @Test
    public void deleteDropsClipFromMerge() throws Exception {
        MergeActivity activity = open(makeVideo(tmp.getRoot(), "big.mp4", 1, 320, 240, 440));
        pick(activity, makeVideo(tmp.getRoot(), "b.mp4", 1, 160, 120, 660));
        pick(activity, makeVideo(tmp.getRoot(), "c.mp4", 2, 160, 120, 880));
        holder(activity, 0).buttonOptions.performClick();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        options.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.adapter.getItemCount());
        activity.save.performClick();
        clickPositive();
        File output = new File(runJob(started(activity)).getIntent().getStringExtra("destination"));
        assertEquals(3.0, seconds(output), 0.2);
        assertEquals("160", probe(output, "width"));
    }
}
