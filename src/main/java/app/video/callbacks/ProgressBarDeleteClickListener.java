/*
 * Asks for confirmation and, when the callback's b method runs, removes the processed output at
 * destinationPath, asks for a media rescan and returns to the video picker. The builder's fields
 * receive strings and the callback before a() is called, and the callback's a method does nothing.
 */
package app.video.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.calleno.fastandslaow.video_motion_changer.Activities.ProgressBarActivity;
import com.calleno.fastandslaow.video_motion_changer.Activities.VideoPickerActivity;

import java.io.File;

    public class ProgressBarDeleteClickListener implements  View.OnClickListener{

        private  final ProgressBarActivity activity;
        public ProgressBarDeleteClickListener(ProgressBarActivity activity){
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            g.a.a.g_2.a builder = new g.a.a.g_2.a(activity);
            builder.b = "Delete";
            builder.k = "Do you want to delete the processed video?";
            builder.t = new g.a.a.g_2.b_2() {
                        @Override
                        public void b(g.a.a.g_2 dialog) {
                            File file = new File(activity.destinationPath);
                            // Errors from emptying a directory are swallowed, so the delete below
                            // is still attempted.
                            try {
                                if (file.isDirectory()) {
                                    // Empty the directory before deleting it
                                    org.apache.commons.io.FileUtils.cleanDirectory(file);
                                }
                            } catch (Exception e) {}
                            try {
                                // The boolean from delete is ignored, so a file that is already
                                // gone does not stop the flow.
                                file.delete();
                            } catch (Exception e) {}
                            // Asks the media scanner to rescan the deleted path so media listings
                            // catch up with the removal.
                            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                            // The posi extra, 0 when absent, is forwarded to the picker under the
                            // key info.
                            int position = activity.getIntent().getIntExtra("posi",0);
                            Toast.makeText(activity.ffmpegService, "Video deleted successfully", Toast.LENGTH_SHORT).show();
                            // finish is called before the picker starts. CLEAR_TOP then reuses a
                            // picker already in the task rather than stacking another one.
                            activity.finish();
                            Intent intent = new Intent(activity, VideoPickerActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("info",position);
                            activity.startActivity(intent);

                        }

                        @Override
                        public void a(g.a.a.g_2 dialog) {

                        }
                    };
            builder.m = "Yes";
            builder.n = "No";
            builder.a();
        }
    }
