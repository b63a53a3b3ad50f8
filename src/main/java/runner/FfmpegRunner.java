/*
 * Two entry points for ffmpeg work. run passes a command list to the native FFmpegCmd.exec
 * together with an expected length and a progress callback, and getDuration supplies such a length
 * for a file path.
 */
package runner;

import android.media.MediaMetadataRetriever;

import Jni.FFmpegCmd;

import app.timeline.ProgressCallback;

import java.io.IOException;
import java.util.List;

/**
 * Runs an ffmpeg command (its first entry is the program name) through the native library.
 */
public class FfmpegRunner {

    /**
     * durationMicros is the expected output length; progress is reported as a fraction of it.
     */
    public static void run(List<String> command, long durationMicros, ProgressCallback callback) {
        // toArray keeps the list order, so the program name stays at index 0 of the native
        // argument array.
        FFmpegCmd.exec(command.toArray(new String[0]), durationMicros, callback);
    }

    /**
     * The media file's length in microseconds.
     */
    public static long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        long millis = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Converts the metadata's milliseconds into the microseconds run expects: 2,500 ms becomes
        // 2,500,000.
        return millis * 1000;
    }
}
