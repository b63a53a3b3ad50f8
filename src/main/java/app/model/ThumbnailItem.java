/*
 * Plain holder for a merge clip: its Uri string, file path and thumbnail.
 */
package app.model;

import android.graphics.Bitmap;

/**
 * One clip of the merge grid: name is its Uri as a string, path its file.
 */
public class ThumbnailItem {
    public String name;
    public String path;
    public Bitmap thumbnail;
}
