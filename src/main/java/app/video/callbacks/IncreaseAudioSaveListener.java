/*
 * Opens a naming dialog. On Submit, it writes videoTitle, outputFile and commandArgs onto the
 * activity, stops musicPlayer, starts ProgressBarActivity with duration, command, type,
 * destination and posi extras, and finishes the activity. The ffmpeg command mixes the video's own
 * audio with the music file, using videoVolume and musicVolume as last set on the activity.
 */
package app.video.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.calleno.fastandslaow.video_motion_changer.Activities.IncreaseAudioActivity;
import com.calleno.fastandslaow.video_motion_changer.Activities.ProgressBarActivity;

import common.text.StringConcat;

import java.io.File;
import java.util.Objects;

public class IncreaseAudioSaveListener implements View.OnClickListener {

    public final IncreaseAudioActivity activity;

    public IncreaseAudioSaveListener(IncreaseAudioActivity a) {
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
        // Prefill is vaudio_ plus whole seconds of the current time; for example, a clock of
        // 12345678 ms gives vaudio_12345.
        editText.setText("vaudio_" + Long.valueOf(System.currentTimeMillis() / 1000).toString());
        linearLayout.addView(editText, parms);
        builder.setMessage("Set video name");
        builder.setTitle("Change Name");
        builder.setView(linearLayout);
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancel only closes the dialog; no activity field is touched.
                dialogInterface.cancel();
            }
        };
        builder.setNegativeButton("cancel", cancelListener);
        DialogInterface.OnClickListener submitListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                activity.videoTitle = editText.getText().toString();
                IncreaseAudioActivity dia = activity;
                String str = dia.videoTitle;
                Objects.requireNonNull(dia);
                StringBuilder sb = new StringBuilder();
                // The output directory comes from StringConcat.directoryPath with DIRECTORY_MOVIES
                // and /VEditor, and mkdir runs only when it is absent.
                String directory = StringConcat.directoryPath(Environment.DIRECTORY_MOVIES, sb, "/VEditor");
                File file = new File(directory);
                if (!file.exists()) {
                    file.mkdir();
                }
                dia.videoTitle = str;
                // The typed text is used as is; for example, typing clip1 gives clip1.mp4 in that
                // directory.
                dia.outputFile = new File(file, StringConcat.build(new StringBuilder(), dia.videoTitle, ".mp4"));
                // Input 0 is the video and input 1 the music file. [0:a] is scaled by videoVolume
                // and [1:a] by musicVolume, then the two are mixed. Video is copied without
                // re-encoding, audio is encoded to AAC, and -shortest stops at the shorter input.
                dia.commandArgs = new String[]{"ffmpeg", "-i", dia.getDataPath(dia.getApplicationContext(), dia.videoUri), "-i", dia.musicFilePath, "-filter_complex", StringConcat.newBuilder("[0:a]volume=").append(dia.videoVolume).append("[a0];[1:a]volume=").append(dia.musicVolume).append("[a1];[a0][a1]amix=inputs=2[a]").toString(), "-map", "0:v", "-map", "[a]", "-c:v", "copy", "-c:a", "aac", "-shortest", dia.outputFile.getAbsolutePath()};
                // With videoVolume 0.5 and musicVolume 1.5, the filter argument above reads
                // [0:a]volume=0.5[a0];[1:a]volume=1.5[a1];[a0][a1]amix=inputs=2[a].
                Intent intent = new Intent(activity, ProgressBarActivity.class);
                // Only the music preview is stopped here; the video player is left as it is.
                activity.musicPlayer.stop();
                intent.putExtra("duration", activity.videoDuration);
                intent.putExtra("command", activity.commandArgs);
                intent.putExtra("type", "nonsticker");
                intent.putExtra("destination", activity.outputFile.getAbsolutePath());
                // posi is forwarded from this activity's own launch intent, defaulting to 0.
                intent.putExtra("posi", activity.getIntent().getIntExtra("posi", 0));
                activity.startActivity(intent);
                // The editor finishes right after the launch, so it is no longer in the back
                // stack.
                activity.finish();
                dialogInterface.dismiss();
            }
        };
        builder.setPositiveButton("Submit", submitListener);
        builder.show();
    }
}
