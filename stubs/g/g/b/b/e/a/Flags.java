// Stand-in for the Mobile Ads SDK's flag reader (not served here): every flag keeps its default.
package g.g.b.b.e.a;

public class Flags {

    public <T> T a(i_2<T> flag) {
        return flag.value;
    }
}
