// Stand-in for the Mobile Ads SDK's flag with a default value (not served here).
package g.g.b.b.e.a;

public class i_2<T> {

    public final T value;

    public i_2(T value) {
        this.value = value;
    }
}
