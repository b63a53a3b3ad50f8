/*
 * Holds a mutable, ordered list of ClipInfo clips that starts empty.
 */
package app.timeline;

import java.util.ArrayList;

public class ClipSequence {
    public ArrayList<ClipInfo> clips = new ArrayList<ClipInfo>();
    public ClipSequence (String path) {

    }
}
