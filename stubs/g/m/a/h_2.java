// Stand-in for the video compressor library's listener (not served here): a start, b success, c fail, d progress (0..1).
package g.m.a;

public interface h_2 {
    void a();

    void b();

    void c();

    void d(float progress);
}
