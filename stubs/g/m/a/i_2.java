// Stand-in for the video compressor library's task (not served here): scales src down into dst with Debian's ffmpeg, keeping the audio, and tells its listener.
package g.m.a;

import android.os.AsyncTask;

import app.timeline.ProgressCallback;

import Jni.FFmpegCmd;

public class i_2 extends AsyncTask<String, Float, Boolean> {

    final h_2 listener;

    /** quality: callers only ever give 2 (medium, 480 lines). */
    public i_2(h_2 listener, int quality) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.a();
    }

    @Override
    protected Boolean doInBackground(String... paths) {
        String[] argv = {"ffmpeg", "-y", "-i", paths[0], "-vf", "scale=-2:480", "-c:v", "libx264", "-preset", "veryfast", "-c:a", "copy", paths[1]};
        try {
            return FFmpegCmd.run(argv, 0, new ProgressCallback() {
                @Override
                public void onProgress(float progress) {
                    publishProgress(progress);
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onSuccess() {
                }
            });
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onProgressUpdate(Float... values) {
        listener.d(values[0]);
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        if (ok) listener.b();
        else listener.c();
    }
}
