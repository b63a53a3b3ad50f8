/*
 * Posted on the activity's handler by ReverseActivityHolder.b(). It closes the progress dialog,
 * logs the elapsed time, calls ReverseActivity.buildFfmpegCommand for fileName and shows a toast.
 * When durationSeconds is nonzero, it also releases the player and launches ProgressBarActivity
 * with the reverse job's extras.
 */
package app.video.callbacks;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.calleno.fastandslaow.video_motion_changer.Activities.ProgressBarActivity;
import com.calleno.fastandslaow.video_motion_changer.Activities.ReverseActivity;

import common.text.StringConcat;

public class ReverseCompleteTask implements Runnable {

    public final ReverseActivityHolder holder;

    public ReverseCompleteTask(ReverseActivityHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        this.holder.activity.progressDialog.dismiss();
        // savedPosition becomes the current time in ms, and its difference from lastPosition is
        // divided by 1000.0f; for example, 15500 minus 12000 logs 3.5 seconds.
        this.holder.activity.savedPosition = System.currentTimeMillis();
        StringBuilder builder = StringConcat.newBuilder("");
        Log.d("timecost", builder.append((this.holder.activity.savedPosition - this.holder.activity.lastPosition) / 1000.0f).append(" seconds").toString());
        ReverseActivity.buildFfmpegCommand(this.holder.activity, this.holder.activity.fileName, true);
        Toast.makeText(this.holder.activity.getApplicationContext(), "compression finished.", Toast.LENGTH_LONG).show();
        // With durationSeconds 0, only the log and toast happen. Otherwise durationSeconds is sent as the
        // "duration" extra.
        if (this.holder.activity.durationSeconds != 0) {
            this.holder.activity.player.release();
            Intent i = new Intent(this.holder.activity, ProgressBarActivity.class);
            // With CLEAR_TOP, an existing ProgressBarActivity in this task gets this intent, and
            // the activities above it are closed.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("destination", this.holder.activity.outputPath);
            i.putExtra("path", this.holder.activity.inputFile.getAbsolutePath());
            // The checkbox is read now, at completion, so a change made while compressing is what
            // gets sent.
            i.putExtra("isAudioReverse", this.holder.activity.checkBoxAudio.isChecked());
            i.putExtra("type", "reverse");
            i.putExtra("duration", this.holder.activity.durationSeconds);
            i.putExtra("command", this.holder.activity.ffmpegCommand);
            i.putExtra("posi", this.holder.activity.getIntent().getIntExtra("posi", 0));
            this.holder.activity.startActivity(i);
        }
    }
}
