/*
 * Tests the hub screen that keeps the picked video and routes each tool button. With no video
 * chosen, every tool action from action201 to action207 opens the system video picker with request
 * code 100, and a cancelled pick leaves nothing selected. With a clip picked, a tool action starts
 * its screen with the clip's Uri and the position from the newest intent. The tests also cover the
 * gallery and conversion actions, and the clear status that drops both the selection and the
 * shared bitmap.
 */
package com.calleno.fastandslaow.video_motion_changer.Activities;

import static com.calleno.fastandslaow.video_motion_changer.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.calleno.fastandslaow.video_motion_changer.R;

import app.image.holder.BitmapHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VideoPickerActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Base intent for the hub; later deliveries are copies of it with extras added, passed through
     * newIntent.
     */
    private final Intent hub = new Intent(RuntimeEnvironment.getApplication(), VideoPickerActivity.class);

    /** Clicks the action and returns the picker request it started. */
    private static Intent pickRequest(VideoPickerActivity activity, int action) {
        activity.findViewById(action).performClick();
        // Each call takes the next queued request, so every click is checked against its own
        // request.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, request.requestCode);
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, request.intent.getData());
        return request.intent;
    }

    @Test
    public void chosenVideoGoesToTheTool() throws Exception {
        Uri clip = media(makeVideo(tmp.getRoot(), "clip.mp4", 1, 320, 240, 440));
        Bitmap frame = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        // Gives Robolectric's retriever a 32x24 frame for the clip at time 1, so the bitmap the
        // hub keeps can be recognised by its width.
        ShadowMediaMetadataRetriever.addFrame(RuntimeEnvironment.getApplication(), clip, 1, frame);
        ActivityController<VideoPickerActivity> controller = Robolectric.buildActivity(VideoPickerActivity.class, hub).setup();
        VideoPickerActivity activity = controller.get();

        // Plays the picker returning the clip. The hub must keep it as selectedVideo and place the
        // 32-wide frame in the shared BitmapHolder.
        shadowOf(activity).receiveResult(pickRequest(activity, R.id.action210), Activity.RESULT_OK, new Intent().setData(clip));
        assertEquals(clip, activity.selectedVideo);
        assertEquals(32, BitmapHolder.getInstance().bitmap.getWidth());

        // a result screen comes back with the position to hand on
        controller.newIntent(new Intent(hub).putExtra("info", 2));
        activity.findViewById(R.id.action203).performClick();
        Intent tool = started(activity);
        // With a video chosen, action203 starts ReverseActivity instead of the picker. The Uri is
        // passed as a string, and posi is the 2 from the info extra.
        assertEquals(ReverseActivity.class.getName(), tool.getComponent().getClassName());
        assertEquals(clip.toString(), tool.getStringExtra("uri"));
        assertEquals(2, tool.getIntExtra("posi", -1));

        // status clear must empty both the selection and the shared holder.
        controller.newIntent(new Intent(hub).putExtra("status", "clear"));
        assertNull(activity.selectedVideo);
        assertNull(BitmapHolder.getInstance().bitmap);
    }

    @Test
    public void withoutVideoToolsOpenThePicker() {
        VideoPickerActivity activity = Robolectric.buildActivity(VideoPickerActivity.class, hub).setup().get();
        // With no selection, every one of these buttons must produce a valid pick request.
        for (int action : new int[]{R.id.action201, R.id.action202, R.id.action203, R.id.action204, R.id.action205, R.id.action206, R.id.action207}) {
            assertNotNull(pickRequest(activity, action));
        }
        // A cancelled pick carries null data and must leave nothing selected.
        shadowOf(activity).receiveResult(pickRequest(activity, R.id.action201), Activity.RESULT_CANCELED, null);
        assertNull(activity.selectedVideo);

        activity.findViewById(R.id.action208).performClick();
        // action208 starts GalleryActivity without asking for a video.
        assertEquals(GalleryActivity.class.getName(), started(activity).getComponent().getClassName());
        activity.findViewById(R.id.action209).performClick();
        Intent conversion = started(activity);
        // The intent action209 started is used to build ConversionActivity, whose cancel button
        // must finish it.
        ConversionActivity screen = Robolectric.buildActivity(ConversionActivity.class, conversion).setup().get();
        screen.findViewById(R.id.conversionCancel).performClick();
        assertTrue(screen.isFinishing());
    }
}
