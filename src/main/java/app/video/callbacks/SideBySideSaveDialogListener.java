/*
 * Asks for an output name. On Submit, it builds an ffmpeg command that overlays the two picked
 * clips side by side with mixed audio, then starts ProgressBarActivity to run it. Without
 * secondUri, Submit only shows a toast. The two volumes come from posX and posY of the shared
 * TouchPosition, which is created on first use. outputPath and ffmpegCommand are written to the
 * activity and sent as extras with the longer of the two durations.
 */
package app.video.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.model.TouchPosition;

import com.calleno.fastandslaow.video_motion_changer.Activities.ProgressBarActivity;
import com.calleno.fastandslaow.video_motion_changer.Activities.SideBySideActivity;

import common.text.StringConcat;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class SideBySideSaveDialogListener implements View.OnClickListener {

    public final SideBySideActivity activity;

    public SideBySideSaveDialogListener(SideBySideActivity a) {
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
        // Prefill is side_ plus whole seconds of the current time; for example, 12345678 ms gives
        // side_12345.
        editText.setText("side_" + Long.valueOf(System.currentTimeMillis() / 1000).toString());
        linearLayout.addView(editText, parms);
        builder.setMessage("New Name ");
        builder.setTitle("Change video name");
        builder.setView(linearLayout);
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancel closes the dialog and leaves the activity unchanged.
                dialogInterface.dismiss();
            }
        };
        builder.setNegativeButton("cancel", cancelListener);
        DialogInterface.OnClickListener submitListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String uuid = editText.getText().toString();
                SideBySideActivity sbs = (SideBySideActivity) activity;
                // A second clip is required; with only one, Submit falls through to the toast at
                // the end and builds nothing.
                if (sbs.secondUri != null) {
                    Objects.requireNonNull(sbs);
                    // TouchPosition.shared is created lazily, so if nothing set it yet, the
                    // volumes are those of a fresh TouchPosition.
                    if (TouchPosition.shared == null) {
                        TouchPosition.shared = new TouchPosition();
                    }
                    TouchPosition position = TouchPosition.shared;
                    float firstVolume = position.posX;
                    float secondVolume = position.posY;
                    Log.d("volume_first", "1st volume = " + firstVolume + " \nVolume 2nd: " + secondVolume);
                    StringBuilder sb = new StringBuilder();
                    String directory = StringConcat.directoryPath(Environment.DIRECTORY_MOVIES, sb, "/VEditor");
                    File file = new File(directory);
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    file.getAbsolutePath();
                    // For example, typing clipA gives clipA.mp4 inside the VEditor directory,
                    // which is created when absent.
                    sbs.outputPath = new File(file, StringConcat.concat(uuid, ".mp4")).getAbsolutePath();
                    ArrayList arrayList = new ArrayList();
                    arrayList.add("ffmpeg");
                    // One -i pair is added per videoPaths entry in list order, so inputs 0 and 1
                    // in the filter are its first two entries.
                    for (int index = 0; index < sbs.videoPaths.size(); index++) {
                        arrayList.add("-i");
                        arrayList.add(sbs.videoPaths.get(index));
                    }
                    arrayList.add("-filter_complex");
                    // getVideoSize(firstUri) is called twice, and its entries 0 and 1 go into the
                    // second scale2ref's w and h expressions. The clips are overlaid at 0:0 and
                    // W-w:0. [0:1] and [1:1] take stream index 1 of each input, scaled by
                    // firstVolume and secondVolume and mixed with duration=longest; for example,
                    // firstVolume 0.8 gives [0:1]volume=0.8[a1].
                    arrayList.add("color=d=0.1[c]; [c][0]scale2ref[c][v1];[c][1]scale2ref=w=(" + sbs.getVideoSize(sbs.firstUri).get(0) + "+iw):h='max(" + sbs.getVideoSize(sbs.firstUri).get(1) + ",ih)'[c][v2]; [c][v1]overlay=0:0[ol-vid1];[ol-vid1][v2]overlay=W-w:0,setsar=1; [0:1]volume=" + firstVolume + "[a1]; [1:1]volume=" + secondVolume + "[a2]; [a1][a2]amix=inputs=2:duration=longest:dropout_transition=1[aa],[aa]volume=2[ol-vid1]");
                    arrayList.add("-map");
                    arrayList.add("[ol-vid1]");
                    arrayList.add("-preset");
                    arrayList.add("ultrafast");
                    arrayList.add(sbs.outputPath);
                    // The list is copied element by element into a String[], the form in which the
                    // command is sent as an extra.
                    sbs.ffmpegCommand = new String[arrayList.size()];
                    for (int j = 0; j < arrayList.size(); j++) {
                        sbs.ffmpegCommand[j] = (String) arrayList.get(j);
                    }
                    Intent intent = new Intent(activity, ProgressBarActivity.class);
                    intent.putExtra("command", sbs.ffmpegCommand);
                    intent.putExtra("destination", sbs.outputPath);
                    // With CLEAR_TOP, an existing ProgressBarActivity in this task receives the
                    // intent, and the activities above it are closed.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("type", "nonsticker");
                    intent.putExtra("posi", activity.getIntent().getIntExtra("posi", 0));
                    Log.d("video1", "Duration of 1st video: " + sbs.firstDuration);
                    Log.d("video2", "Duration of 2nd video: " + sbs.secondDuration);
                    int firstDuration = sbs.firstDuration;
                    int secondDuration = sbs.secondDuration;
                    // The larger of the two durations is sent, and firstDuration on a tie; for
                    // example, 12 and 20 send 20.
                    if (firstDuration > secondDuration) {
                        intent.putExtra("duration", firstDuration);
                    } else if (firstDuration < secondDuration) {
                        intent.putExtra("duration", secondDuration);
                    } else {
                        intent.putExtra("duration", firstDuration);
                    }
                    // SideBySideActivity is not finished after the launch and keeps its picked
                    // clips.
                    activity.startActivity(intent);
                    return;
                }
                Toast.makeText(sbs.getApplicationContext(), "Please upload second video", Toast.LENGTH_LONG).show();
            }
        };
        builder.setPositiveButton("Submit", submitListener);
        builder.show();
    }
}
