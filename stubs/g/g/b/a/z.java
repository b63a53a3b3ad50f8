// Stand-in for ExoPlayer 2's PlayerMessage (not served here): type and payload; sending only marks it sent.
package g.g.b.a;

public class z {

    /** isSent */
    public boolean h;
    /** message type */
    public int d;
    /** payload */
    public Object e;

    /** send */
    public void b() {
        h = true;
    }
}
