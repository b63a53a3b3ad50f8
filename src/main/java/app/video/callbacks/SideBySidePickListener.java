/*
 * While fewer than two thumbnails exist, opens the system video picker with request code 100; at
 * two or more, it shows a short toast instead.
 */
package app.video.callbacks;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.calleno.fastandslaow.video_motion_changer.Activities.SideBySideActivity;

import java.util.Objects;

public class SideBySidePickListener implements View.OnClickListener {

    public final SideBySideActivity activity;

    public SideBySidePickListener(SideBySideActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.thumbnails.size() < 2) {
            SideBySideActivity host = this.activity;
            Objects.requireNonNull(host);
            // A failure to start the picker, such as no app handling PICK, is only printed, and
            // the click then does nothing.
            try {
                host.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Video.Media.EXTERNAL_CONTENT_URI), 100);
                return;
            } catch (Exception e2) {
                e2.printStackTrace();
                return;
            }
        } else {
            Toast.makeText(this.activity, "Only allowed to upload two videos", Toast.LENGTH_SHORT).show();
        }
    }
}
