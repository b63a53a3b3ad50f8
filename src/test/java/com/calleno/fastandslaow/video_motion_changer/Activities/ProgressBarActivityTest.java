package com.calleno.fastandslaow.video_motion_changer.Activities;

import static com.calleno.fastandslaow.video_motion_changer.JobTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ProgressBarActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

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
        ProgressBarActivity activity = runJob(job(new String[]{"ffmpeg", "-y", "-i", input.getPath(), "-vf", "scale=160:120", output.getPath()}, output, 2));
        assertEquals(100, (int) activity.progress);
        assertEquals("160", probe(output, "width"));
        assertEquals(View.VISIBLE, activity.cardView.getVisibility());
        assertEquals("out", activity.detail.getText().toString());
    }
}
