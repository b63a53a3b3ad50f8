/*
 * Shows the holder's activity progress dialog with compression text and stores the current
 * wall-clock time in milliseconds in lastPosition. Because it touches a dialog, it has to run on
 * the main thread.
 */
package app.video.callbacks;

public class  CompressStartRunnable  implements  Runnable{
        private final ReverseActivityHolder compressCallback;

        public CompressStartRunnable( ReverseActivityHolder n ){
            this.compressCallback = n;
        }

        @Override
        public void run() {
            compressCallback.activity.progressDialog.setMessage("Compressing please wait");
            compressCallback.activity.progressDialog.setTitle("Compress Video");
            compressCallback.activity.progressDialog.show();
            compressCallback.activity.lastPosition = System.currentTimeMillis();
        }
    }
