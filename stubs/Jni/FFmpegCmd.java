// Stand-in for the native ffmpeg library's Jni.FFmpegCmd (not served here): runs Debian's ffmpeg off the main thread and reports its progress.
package Jni;

import android.util.Log;

import app.timeline.ProgressCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegCmd {

    static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(\\.\\d+)?)");

    /** argv[0] names the program; on a background thread: progress, then 1.0 and onSuccess on exit code 0, else onCancel. */
    public static void exec(final String[] argv, final long durationMicros, final ProgressCallback cb) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    ok = FFmpegCmd.run(argv, durationMicros, cb);
                } catch (Exception e) {
                    Log.e("FFmpegCmd", "ffmpeg did not run", e);
                    ok = false;
                }
                if (ok) {
                    cb.onProgress(1.0f);
                    cb.onSuccess();
                } else {
                    cb.onCancel();
                }
            }
        }, "ffmpeg").start();
    }

    /**
     * Runs ffmpeg on the calling thread, reporting onProgress below 1 as a fraction of durationMicros
     * (of the first input's duration when durationMicros <= 0); true on exit code 0.
     */
    public static boolean run(String[] argv, long durationMicros, ProgressCallback cb) throws Exception {
        List<String> args = new ArrayList<>();
        args.add(program());
        args.addAll(Arrays.asList("-nostdin", "-progress", "pipe:1"));
        args.addAll(Arrays.asList(argv).subList(1, argv.length));
        Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        long total = durationMicros;
        String line, last = "";
        while ((line = out.readLine()) != null) {
            Matcher m = DURATION.matcher(line);
            if (total <= 0 && m.find()) {
                total = (long) ((Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60 + Double.parseDouble(m.group(3))) * 1e6);
            } else if (line.startsWith("out_time_us=") && total > 0) {
                try {
                    cb.onProgress(Math.max(0f, Math.min(0.99f, Long.parseLong(line.substring(12)) / (float) total)));
                } catch (NumberFormatException e) {
                    // N/A before the first frame
                }
            } else if (!line.contains("=")) {
                last = line;
            }
        }
        int code = process.waitFor();
        if (code != 0) Log.e("FFmpegCmd", "ffmpeg exit " + code + ": " + last);
        return code == 0;
    }

    static String program() {
        for (String dir : System.getenv("PATH").split(File.pathSeparator)) {
            File f = new File(dir, "ffmpeg");
            if (f.canExecute()) return f.getPath();
        }
        return "/usr/bin/ffmpeg";
    }
}
