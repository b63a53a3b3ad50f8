/*
 * Posted by ReverseActivityHolder.c(); closes the progress dialog and shows a long
 * compression-failed toast, leaving the activity open.
 */
package app.video.callbacks;

import android.widget.Toast;

public class ReverseFailTask implements Runnable {

    public final ReverseActivityHolder holder;

    public ReverseFailTask(ReverseActivityHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        this.holder.activity.progressDialog.dismiss();
        Toast.makeText(this.holder.activity.getApplicationContext(), "compression failed", Toast.LENGTH_LONG).show();
    }
}
