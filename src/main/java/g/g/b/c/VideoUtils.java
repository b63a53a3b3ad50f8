/*
 * Reads video facts straight from a Uri through Android media APIs. getPath queries one MediaStore
 * column through the ContentResolver. getDurationSeconds reads the duration metadata through
 * MediaMetadataRetriever.
 */
package g.g.b.c;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;

/**
 * Video helpers: the file path of a video Uri and its length in whole seconds.
 */
public class VideoUtils {

    /**
     * The MediaStore DATA column of a content:// Uri.
     */
    public static String getPath(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        try {
            // Only the first row is read. The finally block closes the cursor whether or not the
            // read throws.
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
        } finally {
            cursor.close();
        }
    }

    /**
     * Whole seconds, cut down: 12,750 ms gives 12.
     */
    public static int getDurationSeconds(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(context, uri);
        // The duration metadata is a string of milliseconds. It is parsed before release, while
        // the retriever is still open.
        int millis = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        try {
            // The catch is there because release is declared to throw IOException. A failure is
            // only printed and the duration is still returned.
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return millis / 1000;
    }
}
