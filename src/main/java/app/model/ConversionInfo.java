/*
 * Holds the data for one gallery cell: the file's absolute path and its extension, as
 * GalleryActivity fills it.
 */
package app.model;

/**
 * One result file of the gallery: name is its path, extension the label shown under it.
 */
public class ConversionInfo {
    public String name;
    public String extension;

    public ConversionInfo(String name, String extension) {
        this.name = name;
        this.extension = extension;
    }
}
