// Stand-in for the ExoPlayer 2 util helpers that the app calls (the player library is not served here):
// n gives the user agent name that the data sources get, m formats a time for the crop command.
package g.g.b.a.r0;

import android.content.Context;

import java.util.Formatter;

public class w {

    /** The agent name is the application name given. */
    public static String n(Context context, String applicationName) {
        return applicationName;
    }

    /** Whole seconds, cut down, as "mm:ss", or "h:mm:ss" from an hour up: 12345 ms gives "00:12". */
    public static String m(StringBuilder builder, Formatter formatter, long timeMs) {
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        builder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }
}
