/*
 * Relays a job's progress, cancel and success reports to an FfmpegService. Each report is posted
 * through the service's handler, so view updates run on that handler's thread. Progress is stored
 * as a truncated percentage, so 0.999 is kept as 99, and cancellation is stored as -1.
 */
package app.ffmpeg.task;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import app.timeline.ProgressCallback;

import com.calleno.fastandslaow.video_motion_changer.Services.FfmpegService;

import java.io.File;

/*
 Listener to update the view about the current progress
 */
public class ServiceProgressListener implements ProgressCallback{

    public final FfmpegService service;

    public ServiceProgressListener(FfmpegService service) {
        this.service = service;
    }

    @Override
    public void onProgress(final float progress) {
        service.handler.post(new Runnable() {
            @Override
            public void run() {
                service.progress.setValue((int) (progress * 100));
                Log.i("video percent",""+((int) (progress * 100)));
            }
        });
    }

    @Override
    public void onCancel() {
        service.handler.post(new Runnable() {
            @Override
            public void run() {
                service.progress.setValue(-1);
            }
        });
    }

    @Override
    public void onSuccess() {
        service.handler.post(new Runnable() {
            @Override
            public void run() {
                // add the file to gallery
                Intent mediaScanning = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(service.destination)));
                service.sendBroadcast(mediaScanning);
                // Progress reaches 100 only here on success. It is set after the broadcast asking
                // the media scanner to add the destination file to the gallery, and before the
                // toast.
                service.progress.setValue(100);
                Toast.makeText(service.getApplicationContext(), "Video saved successfully in gallery", Toast.LENGTH_LONG).show();
            }
        });
    }
}
