package bindings;

import android.view.View;

/**
 * Holds the one view of an animated counter layout; kind tells which layout it came from.
 */
public final class AnimatedCounterBinding {
    public final View target;
    public final int kind;

    public AnimatedCounterBinding(View target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
