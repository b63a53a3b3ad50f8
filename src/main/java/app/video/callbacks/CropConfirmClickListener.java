/*
 * Turns the chosen crop rectangle and the trimmed time range into an ffmpeg argument array and
 * hands it to ProgressBarActivity. Start and end come from the thumbnail progress bar in
 * milliseconds. The preview player is released before the next screen starts.
 */
package app.video.callbacks;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.calleno.fastandslaow.video_motion_changer.Activities.CropActivityNew;
import com.calleno.fastandslaow.video_motion_changer.Activities.ProgressBarActivity;
import com.google.android.exoplayer2.util.Util;

public class CropConfirmClickListener  implements View.OnClickListener{

        private final CropActivityNew cropActivity;

        public CropConfirmClickListener(CropActivityNew can){
            this.cropActivity = can;
        }

        @Override
        public void onClick(View v) {
            Rect rect = cropActivity.mCropVideoView.getCropRect();

            final long beginValue = cropActivity.mTmbProgress.getLeftProgress();
            final long endValue = cropActivity.mTmbProgress.getRightProgress();
            // This is the clip length in milliseconds, and the -t option below takes this length
            // rather than the end position; for example, 5000 to 12500 gives 7500.
            final long duration_of_clicped_video = endValue
                    - beginValue;
            final String beginTime = Util.getStringForTime(cropActivity.timeBuilder, cropActivity.timeFormatter, beginValue - beginValue % 1000);
            final String endTime = Util.getStringForTime(cropActivity.timeBuilder, cropActivity.timeFormatter, duration_of_clicped_video - duration_of_clicped_video % 1000);
            // getStringForTime rounds to the nearest second, so it gets whole seconds only; the
            // fractional part is value % 1000 in three digits. For 12345, micro1 is the formatted begin time
            // followed by ".345".
            final String micro1 = beginTime + "." + String.format("%03d", beginValue % 1000);
            final String micro2 = endTime + "." + String.format("%03d", duration_of_clicped_video % 1000);
            String filter;
            String command[];
            filter = String.format("crop=%d:%d:%d:%d", rect.right, rect.bottom, rect.left, rect.top);
            // Putting -ss before -i seeks the input before decoding. Audio is copied unchanged,
            // while the -vf crop filter means the video stream is re-encoded.
            command = new String[]{"ffmpeg", "-y", "-ss", micro1, "-i", cropActivity.inputPath, "-t", micro2, "-vf", filter, "-c:a", "copy", cropActivity.outputPath};


            // Truncates to whole seconds, so 7500 ms becomes 7, which is passed on as the duration
            // extra.
            int duration  = (int) (duration_of_clicped_video /1000);
            cropActivity.cropTask.player.release();
            cropActivity.cropTask.clear();
            cropActivity.cropTask.player = null;
            Intent intent = new Intent(cropActivity, ProgressBarActivity.class);
            intent.putExtra("duration", duration);
            intent.putExtra("command", command);
            // With CLEAR_TOP, an existing ProgressBarActivity in the task is brought forward and
            // the activities above it are removed, instead of a second one being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("type", "nonsticker");
            intent.putExtra("destination", cropActivity.outputPath);

            cropActivity.startActivity(intent);
        }
    }
