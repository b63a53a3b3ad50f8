/*
 * Plain holder that pairs a clip's Uri with its thumbnail Bitmap.
 */
package app.model;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * One clip of the side-by-side list: its Uri and its thumbnail.
 */
public class MediaThumbnail {
    public Uri uri;
    public Bitmap thumbnail;
}
