/*
 * Asks for an output name, then turns the merge screen's clips into one ffmpeg concat command and
 * hands it to ProgressBarActivity. All state lives in MergeActivity. resolutions and videoPaths
 * set the frame size and filter graph, and videoItems supplies the input paths. outputName,
 * outputFile and commandArgs are written back into the activity. Nothing is built until Submit is
 * pressed; cancel only closes the dialog.
 */
package app.video.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.calleno.fastandslaow.video_motion_changer.Activities.MergeActivity;
import com.calleno.fastandslaow.video_motion_changer.Activities.ProgressBarActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MergeNameClickListener implements View.OnClickListener {
    MergeActivity activity;

    public MergeNameClickListener(MergeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are raw pixels, not dp: 50 on each side and 100 below the field.
        lp.setMargins(50, 0, 50, 100);
        final EditText etInput = new EditText(activity);
        etInput.setLayoutParams(lp);
        etInput.setGravity(Gravity.TOP | Gravity.START);
        etInput.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        etInput.setLines(1);
        etInput.setMaxLines(1);
        // The default name is "merge_" plus the current time in whole seconds since the epoch, so
        // each tap proposes a fresh name the user may edit.
        etInput.setText("merge_" + Long.valueOf(System.currentTimeMillis() / 1000).toString());
        layout.addView(etInput, lp);
        alert.setMessage("Set video name");
        alert.setTitle("Change Name");
        alert.setView(layout);

        alert.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });

        alert.setPositiveButton(
                "Submit", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        activity.outputName = etInput.getText().toString();
                        ArrayList<Integer> widths = new ArrayList<>();
                        ArrayList<Integer> height = new ArrayList<>();
                        // Each resolution must read WIDTHxHEIGHT, so "1280x720" splits into 1280
                        // and 720; an entry without an "x" or with a non-numeric part throws out
                        // of this handler.
                        for (int j = 0; j < activity.resolutions.size(); j++) {
                            String[] splittedValue = activity.resolutions.get(j).split("x");
                            widths.add(Integer.parseInt(splittedValue[0]));
                            height.add(Integer.parseInt(splittedValue[1]));
                        }
                        // Width and height are maximised separately and may come from different
                        // clips: 1280x720 and 720x1280 give 1280x1280. An empty resolutions list
                        // makes Collections.max throw NoSuchElementException.
                        int finalWidth = Collections.max(widths);
                        int finalHeight = Collections.max(height);
                        // Merged videos are saved under Movies/VEditor
                        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/VEditor");
                        if (!folder.exists()) {
                            folder.mkdir();
                        }
                        if (activity.outputName == null) {
                            activity.outputName = "merged_video";
                        }
                        // The output is the typed name plus ".mp4" inside that folder.
                        activity.outputFile = new File(folder, activity.outputName + ".mp4");
                        // Scale and pad every input to the same frame, then concatenate video and audio streams
                        String filter = "";
                        // Each input j is scaled to fit finalWidth by finalHeight keeping its
                        // aspect, then padded centered and labelled [vj].
                        for (int j = 0; j < activity.videoPaths.size(); j++) {
                            // With 1280x1280, input 0 becomes
                            // "[0:v]scale=1280:1280:force_original_aspect_ratio=decrease,setsar=1,pad=1280:1280:(ow-iw)/2:(oh-ih)/2[v0];",
                            // giving letterboxed frames of one size that concat can join.
                            filter = filter + "[" + j + ":v]scale=" + finalWidth + ":" + finalHeight
                                    + ":force_original_aspect_ratio=decrease,setsar=1,pad=" + finalWidth + ":" + finalHeight
                                    + ":(ow-iw)/2:(oh-ih)/2[v" + j + "];";
                        }
                        // Next comes each padded video followed by its input's audio, e.g.
                        // "[v0][0:a][v1][1:a]" for two clips. Every input therefore needs an audio
                        // stream, or ffmpeg rejects the graph.
                        for (int j = 0; j < activity.videoPaths.size(); j++) {
                            filter = filter + "[v" + j + "][" + j + ":a]";
                        }
                        // A single video or more than five shows a toast and builds no command, and
                        // a command from an earlier submit is dropped.
                        activity.commandArgs = null;
                        if (activity.videoPaths.size() == 1) {
                            Toast.makeText(activity, "Please upload a second video", Toast.LENGTH_SHORT).show();
                        } else if (activity.videoPaths.size() > 5) {
                            Toast.makeText(activity, "You can merge only 5 videos in free version.", Toast.LENGTH_SHORT).show();
                        } else {
                            ArrayList<String> command = new ArrayList<>();
                            command.add("ffmpeg");
                            // -y lets ffmpeg overwrite an existing file with the same output name
                            // without asking.
                            command.add("-y");
                            // The filter labels number inputs by their order here, so input j must
                            // be the clip that the filter built as entry j from videoPaths.
                            for (int j = 0; j < activity.videoItems.size(); j++) {
                                command.add("-i");
                                command.add(activity.videoItems.get(j).path);
                            }
                            command.add("-filter_complex");
                            // concat=n takes n video/audio pairs and emits one video and one audio
                            // stream; n must match the number of pairs listed in filter.
                            command.add(filter + " concat=n=" + activity.videoItems.size() + ":v=1:a=1");
                            // Audio is re-encoded at 48000 b/s, in two channels, at 22050 Hz.
                            command.add("-ab");
                            command.add("48000");
                            command.add("-ac");
                            command.add("2");
                            command.add("-ar");
                            command.add("22050");
                            // -s sets the output to the computed frame, the same size every padded
                            // input already has.
                            command.add("-s");
                            command.add(finalWidth + "x" + finalHeight);
                            command.add("-vcodec");
                            command.add("libx264");
                            command.add("-preset");
                            // The ultrafast preset of libx264 favours encoding speed over output
                            // size.
                            command.add("ultrafast");
                            command.add(activity.outputFile.getAbsolutePath());
                            activity.commandArgs = command.toArray(new String[0]);
                        }
                        // The intent is sent only when commandArgs holds a command.
                        if (activity.commandArgs != null) {
                            Intent intent = new Intent(activity, ProgressBarActivity.class);
                            // ProgressBarActivity receives the total duration, the argument array,
                            // the "nonsticker" type, the destination path and this activity's
                            // "posi" extra, which is 0 when absent.
                            intent.putExtra("duration", activity.totalDuration);
                            intent.putExtra("command", activity.commandArgs);
                            intent.putExtra("type", "nonsticker");
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("destination", activity.outputFile.getAbsolutePath());
                            intent.putExtra("posi", activity.getIntent().getIntExtra("posi", 0));
                            activity.startActivity(intent);
                            dialog.dismiss();
                        }
                    }
                });
        alert.show();
    }
}
