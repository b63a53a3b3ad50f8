/*
 * Builds an ffmpeg command that lays each clip's image over the service's source video, then runs
 * it with a callback bound to the same service. The source is input 0 and every clip is a further
 * input; scale and overlay filters are chained in clip order. Re-encoding or stream-copy options
 * and the service's destination close the command. The callback posts progress, -1 on cancel, and
 * on success a Stickers cleanup and media scan, each through the service handler. run reads
 * service.path and service.destination, so both must be set first.
 */
package app.ffmpeg.task;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import app.model.SerializableConfig;
import app.timeline.ClipInfo;
import app.timeline.ClipSequence;
import app.timeline.ProgressCallback;
import app.timeline.SpacedStringList;

import runner.FfmpegRunner;

import com.calleno.fastandslaow.video_motion_changer.Services.FfmpegService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FfmpegCommandTask implements Runnable {

    public final FfmpegService service;
    public final ClipSequence config;
    public final List items;

    public FfmpegCommandTask(FfmpegService service, ClipSequence config, List items) {
        this.service = service;
        this.config = config;
        this.items = items;
    }

    @Override
    public void run() {

        ClipSequence config = this.config;
        // Fails fast unless items has a first element that is a non-null SerializableConfig: an
        // empty list throws from get, another type throws ClassCastException, and null throws
        // NullPointerException.
        Objects.requireNonNull((SerializableConfig) items.get(0));
        // The base video and the output arrive with the job's intent (FfmpegService keeps them).
        final String source = service.path;
        ProgressCallback callback = new ProgressCallback() {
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
                        service.progress.setValue(100);
                        String path = Environment.getExternalStorageDirectory() + "/Stickers";
                        File dir = new File(path);
                        Toast.makeText(service.getApplicationContext(), "Video processing completed successfully", Toast.LENGTH_LONG).show();
                        // Files in external storage's Stickers folder are deleted and the media
                        // scan is sent only when that folder exists; otherwise only the second
                        // toast appears.
                        if(dir.exists()) {
                            if (dir.isDirectory())
                            {
                                String[] children = dir.list();
                                for (int i = 0; i < children.length; i++)
                                {
                                    new File(dir, children[i]).delete();
                                }
                            }
                            // add the file to gallery
                            Objects.requireNonNull((SerializableConfig) items.get(0));
                            File file = new File(source);
                            Intent mediaScanning = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                            service.sendBroadcast(mediaScanning);
                        } else {
                            Toast.makeText(service.getApplicationContext(), "Could not delete stickers", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        };

        /*
        Parse the configuration into a Command
         */
        ArrayList<ClipInfo> clips = config.clips;
        boolean hasFilter = true;
        SpacedStringList command = new SpacedStringList();
        command.add("ffmpeg");
        command.add("-y");
        command.add("-i");
        command.add(source);
        StringBuilder filter = new StringBuilder();
        // With no clips, filter stays empty, so hasFilter ends false and the streams are copied
        // instead of re-encoded.
        if (clips.size() > 0) {
            /*
            Add the images
             */
            for (int i = 0; i < clips.size(); i++) {
                // -ignore_loop 0 is an input option, so it must precede this clip's -i. It keeps a
                // looping image such as an animated GIF repeating, and the matching overlay below
                // then adds shortest=1.
                if (clips.get(i).enabled)
                {
                    command.add("-ignore_loop");
                    command.add("0");
                }
                command.add("-i");
                command.add(clips.get(i).title);
            }

            command.add("-filter_complex");

            filter.append("[0:v]");
            filter.append("scale=iw:ih");
            filter.append("[outv0];");
            for (int i = 0; i < clips.size(); i++) {
                // Clip i is input i+1 because the source video holds index 0, so the labels line
                // up with the -i order above.
                filter.append("[").append(i + 1).append(":0]");
                // startTime and endTime are passed as width:height to scale.
                filter.append("scale=").append(clips.get(i).startTime).append(":").append(clips.get(i).endTime);
                filter.append("[outv").append(i + 1).append("];");
            }
            for (int i = 0; i < clips.size(); i++) {
                // The overlays form a chain: the first lays outv1 on the scaled base, and each
                // later one lays the next clip on the previous result. With two clips the graph
                // reads [outv0][outv1]overlay…[outo0];[outo0][outv2]overlay…; the last overlay
                // stays unlabelled, so it is the graph's output.
                if (i == 0) {
                    filter.append("[outv").append(i).append("]").append("[outv").append(i + 1).append("]");
                } else {
                    filter.append("[outo").append(i - 1).append("]").append("[outv").append(i + 1).append("]");

                }
                // speed and volume are passed as the x:y position of the overlay.
                filter.append("overlay=").append(clips.get(i).speed).append(":").append(clips.get(i).volume);
                if (clips.get(i).enabled)
                    filter.append(":shortest=1");
                if (i < clips.size() - 1) {
                    filter.append("[outo").append(i).append("];");
                }
            }
            command.add(filter.toString());
        } else if (!filter.toString().equals("")) {
            command.add(filter.toString());
        } else {
            hasFilter = false;
        }

        String params = "";
        String[] par = params.split(" ");

        for(String p : par) {
            if(!p.replace(" ", "").equals("")) {
                command.add(p);
            }
        }

        // Stream copy only works without a filter graph; with one, ffmpeg must re-encode, and
        // superfast favours encoding speed over file size.
        if(!hasFilter) {
            command.add("-vcodec");
            command.add("copy");
            command.add("-acodec");
            command.add("copy");
        } else {
            command.add("-preset");
            command.add("superfast");
        }

        String output = service.destination;
        command.add(output);

        // Runs the command, passing the source's duration alongside the callback.
        FfmpegRunner.run(command, FfmpegRunner.getDuration(source), callback);
    }
}
