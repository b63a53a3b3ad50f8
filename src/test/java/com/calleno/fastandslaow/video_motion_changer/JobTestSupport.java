/*
 * Supplies the screen tests with real media without a device. ffmpeg and ffprobe run as child
 * processes to make clips and measure outputs. A stand-alone media provider serves the clips as
 * content Uris, and Robolectric's metadata retriever is filled with ffprobe's values. Files stay
 * in the static MEDIA list, where a Uri's id minus one is the index, so the provider answers for
 * every Uri handed out in the JVM. runJob wires ProgressBarActivity to a real FfmpegService
 * instance, delivers the start command by hand, and idles the looper until progress is final.
 */
package com.calleno.fastandslaow.video_motion_changer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.pm.ProviderInfo;
import android.os.ParcelFileDescriptor;
import java.io.FileNotFoundException;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.calleno.fastandslaow.video_motion_changer.Activities.ProgressBarActivity;
import com.calleno.fastandslaow.video_motion_changer.Services.FfmpegService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Test helpers: real clips made by Debian's ffmpeg, their MediaStore rows and metadata for Robolectric's retriever, and a job run through ProgressBarActivity and FfmpegService. */
public class JobTestSupport {

    /**
     * Only grows and is never cleared in this class, so ids keep rising across tests; id N maps to
     * MEDIA.get(N - 1).
     */
    private static final List<File> MEDIA = new ArrayList<>();

    /** Puts external storage (and so Movies/VEditor) under dir. */
    public static void useStorage(File dir) {
        ShadowEnvironment.setExternalStorageDirectory(dir.toPath());
        // as on a device, Movies lies in external storage (Robolectric keeps public folders apart)
        ShadowEnvironment.setExternalStoragePublicDirectory(dir.toPath());
        // FileProvider keeps the roots it resolved in a static cache that outlives a test; a new process would not have it
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the test at once, so stale roots never go
            // unnoticed.
            throw new AssertionError(e);
        }
    }

    public static File moviesDir() {
        // The expected output folder: VEditor inside whatever public Movies directory useStorage's
        // settings produce.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "VEditor");
    }

    /** A test clip: testsrc picture with a sine tone (pitch hz) of the given size and length, registered for the retriever. */
    public static File makeVideo(File dir, String name, int seconds, int width, int height, int hz) throws Exception {
        File file = new File(dir, name);
        // Makes testsrc video at 25 fps with a sine tone of the same length, trimmed to the
        // shorter stream and encoded as H.264 in yuv420p with AAC audio. -y overwrites an existing
        // file, and -v error keeps ffmpeg's output to errors, which sh collects.
        sh("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=" + seconds + ":size=" + width + "x" + height + ":rate=25",
                "-f", "lavfi", "-i", "sine=frequency=" + hz + ":duration=" + seconds, "-shortest", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", file.getPath());
        // Registered by path only; media adds the Uri form.
        register(file);
        return file;
    }

    /**
     * What the system picker hands the app for a file: content://media/external/video/media/N (audio for
     * a file that is no .mp4), a row of a MediaStore provider (_id, _data, title, artist) that the retriever knows too.
     */
    public static Uri media(File file) throws Exception {
        MEDIA.add(file);
        Uri uri = Uri.parse("content://media/external/" + (file.getName().endsWith(".mp4") ? "video" : "audio") + "/media/" + MEDIA.size());
        // Each call registers a provider under the same authority. Any of them can serve every Uri
        // made so far, since all read the shared MEDIA list.
        ContentProvider provider = new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                int id = (int) ContentUris.parseId(uri);
                String name = MEDIA.get(id - 1).getName();
                MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "title", "artist"});
                // title is the file name without its extension: clip.mp4 gives clip.
                cursor.addRow(new Object[]{id, MEDIA.get(id - 1).getPath(), name.substring(0, name.lastIndexOf('.')), "tone"});
                return cursor;
            }
            // Only query and openFile serve data; the other operations return neutral values.
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
            public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
                // Opens the file read-only. A file deleted since registration makes this throw
                // FileNotFoundException, which is how a vanished clip reaches the app.
                return ParcelFileDescriptor.open(MEDIA.get((int) ContentUris.parseId(uri) - 1), ParcelFileDescriptor.MODE_READ_ONLY);
            }
        };
        ProviderInfo info = new ProviderInfo();
        info.authority = "media";
        provider.attachInfo(RuntimeEnvironment.getApplication(), info);
        ShadowContentResolver.registerProviderInternal("media", provider);
        register(file, uri);
        return uri;
    }

    /** Tells Robolectric's MediaMetadataRetriever what ffprobe reads from the file, by path and by each Uri given. */
    public static void register(File file, Uri... uris) throws Exception {
        // keys and codes are parallel arrays: index 0 is duration, 1 is width and 2 is height.
        String[] keys = {"duration", "width", "height"};
        int[] codes = {MediaMetadataRetriever.METADATA_KEY_DURATION, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT};
        for (int i = 0; i < keys.length; i++) {
            String value = probe(file, keys[i]);
            // ffprobe may report nothing for an entry, such as width for a file without video;
            // that key is then left unset.
            if (value == null) continue;
            // ffprobe gives seconds, the retriever expects milliseconds: 2.000000 becomes 2000.
            if (i == 0) value = String.valueOf(Math.round(Double.parseDouble(value) * 1000));
            ShadowMediaMetadataRetriever.addMetadata(file.getPath(), codes[i], value);
            // toDataSource builds the key the retriever looks up when the app passes a context and
            // Uri.
            for (Uri uri : uris) ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri), codes[i], value);
        }
    }

    /** ffprobe's value of a format or first-video-stream entry (duration in seconds, width, height, nb_streams...), or null. */
    public static String probe(File file, String entry) throws Exception {
        // duration and nb_streams are format fields. Any other entry is read from the stream
        // section, limited to the first video stream by -select_streams v:0.
        String section = entry.equals("duration") || entry.equals("nb_streams") ? "format=" : "stream=";
        // default=nw=1:nk=1 prints bare values, one per line, without section wrappers or key
        // names.
        List<String> out = sh("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", section + entry, "-of", "default=nw=1:nk=1", file.getPath());
        // Only the first line counts; no output or N/A becomes null.
        return out.isEmpty() || out.get(0).equals("N/A") ? null : out.get(0);
    }

    public static double seconds(File file) throws Exception {
        // A null from probe makes parseDouble throw NullPointerException.
        return Double.parseDouble(probe(file, "duration"));
    }

    public static List<String> sh(String... command) throws Exception {
        // stderr is merged into stdout, so one reader drains both and error text appears in the
        // failure message.
        Process process = new ProcessBuilder(Arrays.asList(command)).redirectErrorStream(true).start();
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            // The output is read to its end before waitFor, so a child writing a lot cannot block
            // on a full pipe.
            for (String line; (line = reader.readLine()) != null; ) lines.add(line.trim());
        }
        // A non-zero exit becomes a test failure carrying the command name and all collected
        // lines.
        if (process.waitFor() != 0) throw new AssertionError(command[0] + " failed: " + lines);
        return lines;
    }

    /** The intent a screen started last (null if none). */
    public static Intent started(android.app.Activity activity) {
        // Takes the intent off Robolectric's queue, so the next call returns the following one, or
        // null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts a job as runJob does and returns the activity at once, while ffmpeg runs. */
    public static ProgressBarActivity startJob(Intent progressIntent) {
        Application app = RuntimeEnvironment.getApplication();
        FfmpegService service = Robolectric.buildService(FfmpegService.class).create().get();
        // Sets the service's binder as the answer to bindService, so the activity's bind reaches
        // this very instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FfmpegService.class), service.onBind(null));
        ActivityController<ProgressBarActivity> controller = Robolectric.buildActivity(ProgressBarActivity.class, progressIntent).setup();
        ProgressBarActivity activity = controller.get();
        // Delivers the service connection and other posted work of the freshly set-up activity.
        shadowOf(Looper.getMainLooper()).idle();
        // this job's own start intent: the newest that Robolectric holds (binding queues it as well)
        List<Intent> started = shadowOf(app).getAllStartedServices();
        // Robolectric only records startService, so the command is delivered here by hand with
        // start id 1.
        service.onStartCommand(started.get(started.size() - 1), 0, 1);
        return activity;
    }

    /**
     * Runs a job as the app does: ProgressBarActivity starts and binds FfmpegService, the service runs the
     * started intent, and the activity's observer shows the result. Returns the activity once progress is
     * 100 or -1 (its progress field).
     */
    public static ProgressBarActivity runJob(Intent progressIntent) throws Exception {
        ProgressBarActivity activity = startJob(progressIntent);
        // The job's output path comes from the intent's destination extra.
        File destination = new File(progressIntent.getStringExtra("destination"));
        boolean registered = false;
        long end = System.currentTimeMillis() + 120_000;
        // null progress means the observer has not reported yet.
        while (activity.progress == null || (activity.progress != 100 && activity.progress != -1)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("job did not end, progress " + activity.progress);
            Thread.sleep(20);
            // the looper idles only once ffmpeg has ended, so the retriever learns the output before the result card reads it
            if (ProcessHandle.current().children().anyMatch(ProcessHandle::isAlive)) continue;
            // Registers the output once, the first time it exists with no ffmpeg child still
            // alive.
            if (!registered && destination.exists()) {
                registered = true;
                try {
                    // register runs ffprobe, and sh throws AssertionError if the file cannot be
                    // read.
                    register(destination);
                } catch (AssertionError unreadable) {
                    // a failed job leaves no readable output
                }
            }
            // Idling runs the observer's posted updates, which set progress.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }
}
