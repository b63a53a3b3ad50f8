/*
 * Handles the Submit button of the rename dialog: it stores the typed name, then picks one of two
 * paths by duration and frame size. Videos at least 720 in both dimensions are passed with a
 * temporary output file to g.m.a.i_2 through a ReverseActivityHolder. Smaller ones get their
 * ffmpeg command built at once and go straight to ProgressBarActivity. A duration over the limit
 * only shows a toast.
 */
package app.video.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.Toast;

import com.calleno.fastandslaow.video_motion_changer.Activities.ProgressBarActivity;
import com.calleno.fastandslaow.video_motion_changer.Activities.ReverseActivity;

import java.io.File;

public class ReverseNameConfirmListener  implements DialogInterface.OnClickListener{
            private final ReverseActivity reverseActivity;
            private final EditText edittext;

            public ReverseNameConfirmListener(ReverseActivity activity, EditText edittext){
                this.reverseActivity = activity;
                this.edittext = edittext;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The same typed text goes into both fileName and outputName before any check, so
                // it stays set even when the duration check fails.
                reverseActivity.fileName = edittext.getText().toString();
                reverseActivity.outputName= edittext.getText().toString();
                dialog.dismiss();
                // dimensions holds strings, with index 0 read as height and index 1 as width.
                // parseInt throws NumberFormatException on text that is not a number.
                int videoHeight = Integer.parseInt(reverseActivity.dimensions[0]);
                int videoWidth = Integer.parseInt(reverseActivity.dimensions[1]);
                // durationSeconds is compared against 12000 and is also sent below as the "duration"
                // extra. Larger values only show the toast.
                if (reverseActivity.durationSeconds <= 12000) {
                    // Both sides must reach 720: 1280 by 720 takes this branch, while 1280 by 480
                    // takes the else.
                    if (videoHeight >= 720 && videoWidth >= 720){

                        File root = Environment.getExternalStorageDirectory();
                        // The temporary file is always abc.mp4 in TempVideos under external
                        // storage, so each run reuses the same name. mkdirs runs only when the
                        // folder is missing.
                        File dir = new File(root+"/TempVideos");
                        reverseActivity.inputFile = new File(dir, "abc.mp4");
                        if(!dir.exists()){
                            dir.mkdirs();
                        }
                        String input = reverseActivity.inputPath;
                        String output = reverseActivity.inputFile.getAbsolutePath();
                        ReverseActivityHolder reverseActivityHolder = new ReverseActivityHolder(reverseActivity);
                        // The holder wraps the activity so that g.m.a.i_2 receives it together
                        // with 2, the input path and the temporary output path.
                        new g.m.a.i_2(reverseActivityHolder,2).execute(input,output);

                    }
                    else{
                        // buildFfmpegCommand runs before outputPath and ffmpegCommand are read
                        // into the extras below, and the player is released before the next screen
                        // opens.
                        ReverseActivity.buildFfmpegCommand(reverseActivity,reverseActivity.fileName, false);
                        reverseActivity.player.release();
                        Intent intent = new Intent(reverseActivity, ProgressBarActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("destination",reverseActivity.outputPath);
                        intent.putExtra("path", reverseActivity.inputPath);
                        // Whether the audio box is ticked is read at the moment of confirming and
                        // sent as a boolean extra.
                        intent.putExtra("isAudioReverse", reverseActivity.checkBoxAudio.isChecked());
                        intent.putExtra("command", reverseActivity.ffmpegCommand);
                        intent.putExtra("type", "reverse");
                        intent.putExtra("duration", reverseActivity.durationSeconds);
                        // posi falls back to 0 when absent and is passed on unchanged.
                        int posi = reverseActivity.getIntent().getIntExtra("posi",0);
                        intent.putExtra("posi",posi);
                        reverseActivity.startActivity(intent);
                    }


                } else {
                    Toast.makeText(reverseActivity.getApplicationContext(), "Sorry, you cannot reverse video greater than 3 minutes", Toast.LENGTH_LONG).show();
                }
            }
        }
