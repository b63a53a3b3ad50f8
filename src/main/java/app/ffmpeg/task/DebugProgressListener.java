/*
 * Relays progress, cancel and success reports from a running job to an FfmpegService. Each report
 * is posted through the service's handler, so the progress value, logging, gallery broadcast and
 * toast run on that handler's thread rather than the reporting one. Progress becomes a whole
 * percentage and cancellation becomes -1. Success asks the media scanner to index the service's
 * destination file.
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
public class DebugProgressListener implements ProgressCallback {

    public final FfmpegService service;

    public DebugProgressListener(FfmpegService service) {
        this.service = service;
    }

    @Override
    public void onProgress(final float progress) {
        service.handler.post(new Runnable() {
            @Override
            public void run() {
                // The cast truncates toward zero, so a progress of 0.456 is stored as 45.
                service.progress.setValue((int) (progress * 100));
                Log.d("mypercentage",""+ (int) (progress * 100));
                Log.d("onlyprogress",""+ progress);
            }
        });
    }

    @Override
    public void onCancel() {
        service.handler.post(new Runnable() {
            @Override
            public void run() {
                // -1 lies outside 0 to 100, so it marks cancellation rather than a progress step.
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
                Toast.makeText(service.getApplicationContext(), "Video processed successfully", Toast.LENGTH_LONG).show();
            }
        });
    }
}
