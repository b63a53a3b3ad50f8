/*
 * Asks for an output name and, on Submit, turns the seek bar's step into a playback speed. It then
 * starts ProgressBarActivity for a speed job with duration, speed, destination, path and posi
 * extras. inputPath is resolved from videoUri through g.g.b.c.VideoUtils.getPath, and outputFile
 * goes under the VEditor movies directory. The player is released before the launch, and the
 * activity stays open.
 */
package app.video.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.calleno.fastandslaow.video_motion_changer.Activities.ProgressBarActivity;
import com.calleno.fastandslaow.video_motion_changer.Activities.SpeedActivity;

import common.text.StringConcat;

import java.io.File;
import java.util.Objects;

public class SpeedSaveListener implements View.OnClickListener {

    public final SpeedActivity activity;

    public SpeedSaveListener(SpeedActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        LinearLayout linearLayout = new LinearLayout(this.activity);
        linearLayout.setOrientation(1);
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(-1, -2);
        parms.setMargins(50, 0, 50, 100);
        EditText editText = new EditText(this.activity);
        editText.setLayoutParams(parms);
        editText.setGravity(8388659);
        editText.setInputType(16384);
        editText.setLines(1);
        editText.setMaxLines(1);
        // Prefill is video_ plus whole seconds of the current time; for example, 12345678 ms gives
        // video_12345.
        editText.setText("video_" + Long.valueOf(System.currentTimeMillis() / 1000).toString());
        linearLayout.addView(editText, parms);
        builder.setMessage("Set video name");
        builder.setTitle("Enter Name");
        builder.setView(linearLayout);
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancel only closes the dialog; no fields change.
                dialogInterface.cancel();
            }
        };
        builder.setNegativeButton("cancel", cancelListener);
        DialogInterface.OnClickListener submitListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Here outputName holds only the typed name. It is the base for outputFile, and
                // the full path is sent as "destination".
                activity.outputName = editText.getText().toString();
                activity.inputPath = g.g.b.c.VideoUtils.getPath(activity, activity.videoUri);
                // The player is released as soon as Submit is pressed, before the output path is
                // built.
                activity.player.release();
                SpeedActivity dia = activity;
                String str = dia.outputName;
                Objects.requireNonNull(dia);
                StringBuilder sb = new StringBuilder();
                String directory = StringConcat.directoryPath(Environment.DIRECTORY_MOVIES, sb, "/VEditor");
                File file = new File(directory);
                if (!file.exists()) {
                    file.mkdir();
                }
                dia.outputName = str;
                // For example, typing slow1 gives slow1.mp4 in that directory.
                dia.outputFile = new File(file, StringConcat.build(new StringBuilder(), dia.outputName, ".mp4"));
                // Steps 0 to 7 map to (step + 1) * 0.25; for example, step 3 gives 1.0 and step 6
                // gives 1.75. The checks are exact float equality, so any other progress value,
                // such as a fractional one, stays as the raw progress.
                float progressFloat = activity.bubbleSeekBar.getProgressFloat();
                dia.speed = progressFloat;
                if (progressFloat == 0.0f) {
                    dia.speed = 0.25f;
                } else if (progressFloat == 1.0f) {
                    dia.speed = 0.5f;
                } else if (progressFloat == 2.0f) {
                    dia.speed = 0.75f;
                } else if (progressFloat == 3.0f) {
                    dia.speed = 1.0f;
                } else if (progressFloat == 4.0f) {
                    dia.speed = 1.25f;
                } else if (progressFloat == 5.0f) {
                    dia.speed = 1.5f;
                } else if (progressFloat == 6.0f) {
                    dia.speed = 1.75f;
                } else if (progressFloat == 7.0f) {
                    dia.speed = 2.0f;
                }
                dia.outputFile.getAbsolutePath();
                Intent intent = new Intent(activity, ProgressBarActivity.class);
                // The source inputPath is sent as "path" and the mapped speed as "speed".
                intent.putExtra("duration", activity.duration);
                intent.putExtra("type", "speed");
                intent.putExtra("speed", activity.speed);
                // With CLEAR_TOP, an existing ProgressBarActivity in this task receives the
                // intent, and the activities above it are closed.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("destination", activity.outputFile.getAbsolutePath());
                intent.putExtra("path", activity.inputPath);
                intent.putExtra("posi", activity.getIntent().getIntExtra("posi", 0));
                // SpeedActivity is not finished here; only the dialog is dismissed after the
                // launch.
                activity.startActivity(intent);
                dialogInterface.dismiss();
            }
        };
        builder.setPositiveButton("Submit", submitListener);
        builder.show();
    }
}
