/*
 * Small string helpers for building paths: each appends to a StringBuilder and returns the
 * builder's whole current text.
 */
package common.text;

import android.os.Environment;

public class StringConcat {

    /**
     * The public directory of type envDir with suffix appended, built in sb: "/.../Movies/VEditor".
     */
    public static String directoryPath(String envDir, StringBuilder sb, String suffix) {
        // Appends the directory File's string form with no separator, so suffix must bring its own
        // leading slash.
        sb.append(Environment.getExternalStoragePublicDirectory(envDir));
        sb.append(suffix);
        return sb.toString();
    }

    public static String build(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        // Returns everything in sb, so text already in a passed builder comes first:
        // build(newBuilder("x"), "a", "b") gives "xab".
        return sb.toString();
    }

    public static String concat(String a, String b) {
        return build(new StringBuilder(), a, b);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
