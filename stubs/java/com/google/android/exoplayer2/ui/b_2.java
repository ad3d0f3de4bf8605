// Stand-in for ExoPlayer UI's control-bars layout manager under its shrunk name b_2 (the real
// StyledPlayerControlViewLayoutManager is package-private in exoplayer-ui 2.19.1): c() shows all the control bars,
// j() hides them all.
package com.google.android.exoplayer2.ui;

public class b_2 {
    private boolean barsShown;

    public void c() {
        barsShown = true;
    }

    public void j() {
        barsShown = false;
    }
}
