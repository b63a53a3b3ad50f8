// Stand-in for the Mobile Ads SDK's ObjectWrapper (not served here).
package g.g.b.b.c;

public class b_2<T> {

    public b_2(T wrapped) {
    }
}
