// Stand-in for BubbleSeekBar's BubbleConfigBuilder (com.xw.repo, not served here): a min, b max, c progress, d float type, G kept; a() applies them to the bar.
package com.xw.repo;

public class BubbleConfigBuilder {
    public float a, b, c;
    public boolean d, G;
    final BubbleSeekBar bar;

    BubbleConfigBuilder(BubbleSeekBar bar) {
        this.bar = bar;
        a = bar.min;
        b = bar.max;
        c = bar.progress;
        d = bar.floatType;
    }

    public void a() {
        bar.min = a;
        bar.max = b;
        bar.progress = c;
        bar.floatType = d;
        bar.invalidate();
    }
}
