package app.image.holder;

import android.graphics.Bitmap;

/**
 * A singleton class that holds a bitmap shared between Activities.
 */

public class BitmapHolder {
    public static BitmapHolder instance;
    public Bitmap bitmap;

    /**
     * Creates the holder on the first call and returns the same one while instance stays set.
     */
    public static BitmapHolder getInstance() {
        if (instance == null)
            instance = new BitmapHolder();
        return instance;

    }

}
