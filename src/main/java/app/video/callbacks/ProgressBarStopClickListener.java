/*
 * Asks for confirmation before cancelling processing. When the callback's b method runs, it stops
 * FfmpegService, deletes the partial output and returns to the picker with status clear. The
 * builder's fields receive strings and the callback, then a() is called. The callback's a method
 * does nothing.
 */
package app.video.callbacks;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.calleno.fastandslaow.video_motion_changer.Activities.ProgressBarActivity;
import com.calleno.fastandslaow.video_motion_changer.Activities.VideoPickerActivity;
import com.calleno.fastandslaow.video_motion_changer.Services.FfmpegService;

import java.io.File;

    public class ProgressBarStopClickListener  implements  View.OnClickListener{

        private  final ProgressBarActivity activity;

        public ProgressBarStopClickListener(ProgressBarActivity activity){
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            Log.d("clicked","true_cancel");
            g.a.a.g_2.a builder = new g.a.a.g_2.a(activity);
            builder.b = "Processing";
            builder.k = "Do you want to stop the processing ?";
            builder.t = new g.a.a.g_2.b_2() {
                        @Override
                        public void b(g.a.a.g_2 dialog) {
                            Intent serviceIntent = new Intent(activity, FfmpegService.class);
                            // The service is told to stop before the output is deleted, so the
                            // file is removed only after writing has been asked to end.
                            activity.stopService(serviceIntent);
                            // A null destinationPath skips deletion. The result of delete is
                            // ignored, so a missing file is not treated as an error.
                            if (activity.destinationPath != null) {
                                File destinationFile = new File(activity.destinationPath);
                                destinationFile.delete();
                            }
                            // finish comes before the picker starts; CLEAR_TOP then brings an
                            // existing picker forward instead of stacking a new one.
                            activity.finish();
                            Intent intent = new Intent(activity, VideoPickerActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // Status clear goes to the picker, and unlike the delete listener, no
                            // position is forwarded.
                            intent.putExtra("status","clear");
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
