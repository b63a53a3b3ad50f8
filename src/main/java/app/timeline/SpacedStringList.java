/*
 * String list whose toString puts one space before each element, so ["a","b"] gives " a b" and an
 * empty list gives "".
 */
package app.timeline;

import java.util.ArrayList;

public class SpacedStringList extends ArrayList<String> {
    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        for (String v : this) {
            out.append(" ").append(v);
        }
        return out.toString();
    }
}
