// Stand-in for ExoPlayer's ProgressiveMediaPeriod under its shrunk name n_2 (the real class is package-private in
// exoplayer-core 2.19.1): Z tells whether the period was released, E is its callback, whose c(period) asks the player
// to continue loading the period.
package com.google.android.exoplayer2.source;

public class n_2 {
    public boolean Z;
    public Callback E;

    public interface Callback {
        void c(n_2 period);
    }
}
