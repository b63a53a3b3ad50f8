/*
 * Tests the merge screen with real clips. open starts from one clip as the hub would, with posi 2,
 * and pick adds further clips through a faked picker result. A drag then moves the last clip to
 * the front. save confirms, runs the job and checks the 352x288 output frame. picture uses
 * ffmpeg's cropdetect to measure the non-black area at a given second, which shows both the clip
 * order and each clip's letterboxing. Further tests cover the refusal of a single clip and
 * deleting a clip after a drag.
 */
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

    private MergeActivity open(File video) throws Exception {
        useStorage(tmp.getRoot());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MergeActivity.class);
        intent.putExtra("uri", media(video).toString());
        intent.putExtra("posi", 2);
        return Robolectric.buildActivity(MergeActivity.class, intent).setup().get();
    }

    private void pick(MergeActivity activity, File video) throws Exception {
        activity.addvideo.performClick();
        // The clip arrives as the data Uri of the picker's result, which is what the screen reads.
        shadowOf(activity).receiveResult(started(activity), Activity.RESULT_OK, new Intent().setData(media(video)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerListAdapter.ItemViewHolder holder(MergeActivity activity, int position) {
        return (RecyclerListAdapter.ItemViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** Delete, the second entry of a clip's options. */
    private void deleteClip(MergeActivity activity, int position) {
        holder(activity, position).buttonOptions.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void clickPositive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The size of what is not black in the frame at the given second, e.g. "352x198" for a letterboxed 16:9 clip. */
    private String picture(File video, double at) throws Exception {
        // Placing -ss before -i seeks the input, so the one decoded frame comes from that second.
        String line = sh("ffmpeg", "-ss", String.valueOf(at), "-i", video.getPath(), "-frames:v", "1",
                "-vf", "cropdetect=round=2:skip=0", "-f", "null", "-").stream().filter(l -> l.contains("crop=")).findFirst().get();
        // The line ends in crop=w:h:x:y; only the first two fields, the size, are kept.
        String[] crop = line.substring(line.indexOf("crop=") + 5).split(":");
        return crop[0] + "x" + crop[1];
    }

    /** Clips of 352x288, 256x144 and 320x240 added in that order, then the last dragged to the front. */
    private MergeActivity threeClipsLastDraggedFirst() throws Exception {
        MergeActivity activity = open(makeVideo(tmp.getRoot(), "a.mp4", 1, 352, 288, 440));
        pick(activity, makeVideo(tmp.getRoot(), "b.mp4", 1, 256, 144, 660));
        pick(activity, makeVideo(tmp.getRoot(), "c.mp4", 1, 320, 240, 880));
        // one drag helper on the grid, however many clips were added
        assertEquals(1, activity.recyclerView.getItemDecorationCount());
        RecyclerListAdapter.ItemViewHolder dragged = holder(activity, 2);
        long now = SystemClock.uptimeMillis();
        // A touch down on the image starts the drag as a finger would.
        dragged.iv_image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A fresh ItemMoveCallback over the same adapter then moves the item from position 2 to
        // position 0 directly.
        new ItemMoveCallback(activity.adapter).onMove(activity.recyclerView, dragged, holder(activity, 0));
        return activity;
    }

    private File save(MergeActivity activity) throws Exception {
        activity.save.performClick();
        clickPositive();
        Intent job = started(activity);
        // posi 2 from open is carried through to the job intent.
        assertEquals(2, job.getIntExtra("posi", 0));
        assertEquals(100, (int) runJob(job).progress);
        // Only the destination's file name is used, resolved against moviesDir.
        File output = new File(moviesDir(), new File(job.getStringExtra("destination")).getName());
        assertEquals("352", probe(output, "width"));
        assertEquals("288", probe(output, "height"));
        return output;
    }

    @Test
    public void mergesDraggedOrderKeepingEachShape() throws Exception {
        File output = save(threeClipsLastDraggedFirst());
        // Three 1 s clips give about 3 s.
        assertEquals(3.0, seconds(output), 0.2);
        // the largest fills the frame, the others are letterboxed in their own shape
        assertEquals("352x264", picture(output, 0.5));
        assertEquals("352x288", picture(output, 1.5));
        // b.mp4 at 256x144 is 16:9, so at a width of 352 it is 198 tall.
        assertEquals("352x198", picture(output, 2.5));
    }

    @Test
    public void singleClipAsksForSecond() throws Exception {
        MergeActivity activity = open(makeVideo(tmp.getRoot(), "only.mp4", 1, 160, 120, 440));
        activity.save.performClick();
        clickPositive();
        // With one clip the confirmation is refused with a toast, and no job intent is started.
        assertEquals("Please upload a second video", ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));
    }

    @Test
    public void deleteAfterDragDropsThatClip() throws Exception {
        MergeActivity activity = threeClipsLastDraggedFirst();
        // After the drag, position 0 holds c.mp4, so a.mp4 and b.mp4 remain in that order.
        deleteClip(activity, 0);
        assertEquals(2, activity.adapter.getItemCount());
        File output = save(activity);
        assertEquals(2.0, seconds(output), 0.2);
        // a.mp4 fills the frame and b.mp4 follows letterboxed, matching the drag order minus the
        // deleted clip.
        assertEquals("352x288", picture(output, 0.5));
        assertEquals("352x198", picture(output, 1.5));
        // down to one clip, a second submit starts no job with the earlier command
        deleteClip(activity, 0);
        activity.save.performClick();
        clickPositive();
        assertEquals("Please upload a second video", ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));
    }
}
