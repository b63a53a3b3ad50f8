/*
 * Runs FFmpeg jobs in a bound service and picks the job from the intent's type extra. The
 * nonsticker and reverse jobs pass a prebuilt command straight to FFmpegCmd.exec with a scaled
 * duration. The speed job builds its own command, and the sticker job posts two tasks that share
 * one ClipSequence. Clients bind to get the service object itself, then read the progress LiveData
 * and the path, destination and speed fields that each job stores.
 */
package com.calleno.fastandslaow.video_motion_changer.Services;

import Jni.FFmpegCmd;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import app.model.SerializableConfig;
import app.ffmpeg.task.DebugProgressListener;
import app.ffmpeg.task.FfmpegCommandTask;
import app.ffmpeg.task.OverlayListBuilder;
import app.ffmpeg.task.ServiceProgressListener;
import runner.FfmpegRunner;
import app.timeline.ClipSequence;
import app.timeline.SpacedStringList;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Objects;

public class FfmpegService extends Service {

    public int duration;
    /**
     * This is created in onCreate, so it is null until the service has been created.
     */
    public MutableLiveData<Integer> progress;
    public String[] command;

    /**
     * Services are created on the main thread, so posted tasks run there one at a time, in the
     * order they were posted.
     */
    public Handler handler = new Handler();

    public class FfmpegBinder extends Binder {
        public FfmpegService getService() {
            return FfmpegService.this;
        }
    }

    public IBinder binder = new FfmpegBinder();


    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        progress = new MutableLiveData<>();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String type = intent.getStringExtra("type");
            // The type extra must be present, because a missing extra makes this equals call throw
            // NullPointerException.
            if (type.equals("stickers")) {
                ArrayList<String> stickersPathList = intent.getStringArrayListExtra("stickersPathList");
                ArrayList<SerializableConfig> allStickers = (ArrayList<SerializableConfig>) intent.getSerializableExtra("allStickers");
                path = intent.getStringExtra("path");
                destination = intent.getStringExtra("destination");
                // With an empty sticker list nothing is posted and no job starts.
                if (allStickers.size() > 0) {
                    SerializableConfig firstConfig = allStickers.get(0);
                    Objects.requireNonNull(firstConfig);
                    ClipSequence clips = new ClipSequence(null);

                    // These are posted in this order so the overlay list is built into clips
                    // before the command task, which is handed the same clips, runs.
                    handler.post(new OverlayListBuilder(this, allStickers, stickersPathList, clips));
                    handler.post(new FfmpegCommandTask(this, clips, allStickers));
                }
            } else if (type.equals("nonsticker")) {
                // A duration extra that is absent or not an integer makes parseInt throw
                // NumberFormatException.
                duration = Integer.parseInt(intent.getStringExtra("duration"));
                command = intent.getStringArrayExtra("command");
                destination = intent.getStringExtra("destination");

                // Duration is multiplied by 1,000,000 in long arithmetic, so 12 becomes 12,000,000.
                FFmpegCmd.exec(command, duration * 1000000L, new DebugProgressListener(this));
            } else if (type.equals("speed")) {
                duration = Integer.parseInt(intent.getStringExtra("duration"));
                speed = intent.getFloatExtra("speed", 1.f);
                path = intent.getStringExtra("path");
                destination = intent.getStringExtra("destination");

                float speed = this.speed;
                String path = this.path;
                ServiceProgressListener listener = new ServiceProgressListener(this);
                // Speeds outside 0.25 to 4 cancel through the listener and start no job.
                if (speed < 0.25f || speed > 4) {
                    Log.e("ffmpeg", "times can only be 0.25 to 4");
                    listener.onCancel();
                    return super.onStartCommand(intent, flags, startId);
                }

                SpacedStringList command = new SpacedStringList();
                command.add("ffmpeg");
                command.add("-y");
                command.add("-i");
                command.add(path);

                // Speeds below 0.5 or above 2 are split into two chained atempo filters, each
                // within 0.5 to 2. For example, 0.25 becomes atempo=0.5,atempo=0.5 and 3 becomes
                // atempo=2.0,atempo=1.5.
                String atempo = "atempo=" + speed;
                if (speed < 0.5f) {
                    atempo = "atempo=0.5,atempo=" + (speed / 0.5f);
                } else if (speed > 2) {
                    atempo = "atempo=2.0,atempo=" + (speed / 2.0f);
                }
                Log.v("ffmpeg", "atempo:" + atempo);

                command.add("-filter_complex");
                // Video timestamps are scaled by 1/speed, so at speed 2 setpts=0.5*PTS halves
                // them, and the filtered video and audio are the streams mapped to the output.
                command.add("[0:v]setpts=" + 1.f / speed + "*PTS[v];" + "[0:a]" + atempo + "[a]");
                command.add("-map");
                command.add("[v]");
                command.add("-map");
                command.add("[a]");
                command.add("-preset");
                command.add("superfast");
                command.add(destination);

                // The expected output length is the source duration divided by speed, so 10000 at
                // speed 2 gives 5000, and it is passed to the runner with the command.
                long duration = (long) (FfmpegRunner.getDuration(path) / speed);
                FfmpegRunner.run(command, duration, listener);
            } else if (type.equals("reverse")) {
                // Like nonsticker, this job runs the command it was given, and it also records the
                // source and destination paths.
                this.path = intent.getStringExtra("path");
                this.destination = intent.getStringExtra("destination");
                boolean isAudioReverse = intent.getBooleanExtra("isAudioReverse", false);

                command = intent.getStringArrayExtra("command");
                duration = Integer.parseInt(intent.getStringExtra("duration"));

                FFmpegCmd.exec(command, duration * 1000000L, new DebugProgressListener(this));
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * The branches above set these from the intent, and the speed job reads them back through
     * local copies.
     */
    public String destination;
    public String path;
    public float speed;
}
