/*
 * Asks for an output name, then starts an ffmpeg stream-copy cut of the selected range in
 * ProgressBarActivity. The range comes from TrimActivity's rangeSeekBar in whole seconds. The
 * handler writes outputName, outputFile, inputPath, duration and ffmpegCommand back into the
 * activity before launching. A range without a positive length shows a toast instead.
 */
package app.video.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.calleno.fastandslaow.video_motion_changer.Activities.ProgressBarActivity;
import com.calleno.fastandslaow.video_motion_changer.Activities.TrimActivity;

import java.io.File;

public class TrimNameClickListener implements View.OnClickListener {
    TrimActivity activity;

    public TrimNameClickListener(TrimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(50, 0, 50, 100);
        final EditText etInput = new EditText(activity);
        etInput.setLayoutParams(lp);
        etInput.setGravity(Gravity.TOP | Gravity.START);
        etInput.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        etInput.setLines(1);
        etInput.setMaxLines(1);
        String name = "trim_";
        // The suggested name is "trim_" plus the current epoch time in seconds, which the user can
        // edit.
        etInput.setText(name + Long.valueOf(System.currentTimeMillis() / 1000).toString());
        layout.addView(etInput, lp);
        alert.setMessage("Set video name");
        alert.setTitle("Enter Video name");
        alert.setView(layout);

        alert.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });

        alert.setPositiveButton(
                "Submit", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The preview player is released as soon as Submit is pressed, before the
                        // range is read.
                        activity.player.release();
                        // The typed name is stored in outputName and is used below as the base of
                        // the output file name.
                        activity.outputName = etInput.getText().toString();
                        // Range values are whole seconds, so a selection from 3 to 10 gives
                        // startMs 3000 and endMs 10000.
                        int startMs = activity.rangeSeekBar.getSelectedMinValue().intValue() * 1000;
                        int endMs = activity.rangeSeekBar.getSelectedMaxValue().intValue() * 1000;
                        // Trimmed videos are saved under Movies/VEditor
                        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/VEditor");
                        if (!folder.exists()) {
                            folder.mkdir();
                        }
                        // "001" is appended before the extension, so the name "clip" is saved as
                        // "clip001.mp4".
                        activity.outputFile = new File(folder, activity.outputName + "001.mp4");
                        // inputPath is the path given to ffmpeg after -i and is also sent on as
                        // original_path.
                        activity.inputPath = g.g.b.c.VideoUtils.getPath(activity.getApplicationContext(), activity.videoUri);
                        Log.d("original_path", activity.outputFile.getAbsolutePath());
                        // Dividing by 1000 undoes the scaling: 10000 minus 3000 gives 7 seconds,
                        // kept both locally and in activity.duration.
                        int durationSeconds = activity.duration = (endMs - startMs) / 1000;
                        // -ss before -i seeks the input to the start second, and -c copy cuts
                        // without re-encoding, so cut points fall on keyframes. The example range
                        // sends "-ss 3" and "-to 7".
                        activity.ffmpegCommand = new String[]{"ffmpeg", "-ss", "" + startMs / 1000, "-i", activity.inputPath,
                                "-to", "" + durationSeconds, "-c", "copy", activity.outputFile.getAbsolutePath()};
                        TextUtils.join(" ", activity.ffmpegCommand);
                        activity.getApplicationContext();
                        // Equal handles give a duration of 0, which takes the toast branch.
                        if (activity.duration > 0) {
                            // posi is read from this activity's intent, defaults to 0, and is
                            // passed to ProgressBarActivity unchanged.
                            int posi = activity.getIntent().getIntExtra("posi", 0);
                            Intent intent = new Intent(activity, ProgressBarActivity.class);
                            intent.putExtra("duration", activity.duration);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("type", "nonsticker");
                            intent.putExtra("command", activity.ffmpegCommand);
                            intent.putExtra("destination", activity.outputFile.getAbsolutePath());
                            intent.putExtra("original_path", activity.inputPath);
                            intent.putExtra("posi", posi);
                            activity.startActivity(intent);
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                            Toast.makeText(activity.getApplicationContext(), "Video duration is too low to be processed.", Toast.LENGTH_LONG).show();
                        }
                    }
                });

        alert.show();
    }
}
