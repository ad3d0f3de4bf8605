package bindings;

import android.view.View;
import android.widget.TextView;

/**
 * Holds a root view with two children: a background view and a text. layoutType tells which of
 * the layouts that share this shape was bound.
 */
public final class TwoViewBinding {
    public final View root;
    public final View backgroundView;
    public final TextView textView;
    public final int layoutType;

    public TwoViewBinding(View root, View backgroundView, TextView textView, int layoutType) {
        this.root = root;
        this.backgroundView = backgroundView;
        this.textView = textView;
        this.layoutType = layoutType;
    }
}
