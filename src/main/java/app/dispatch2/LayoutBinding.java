package app.dispatch2;

import android.view.View;

/**
 * Holds a clickable row whose root layout is the only view kept; the layout is told apart by its
 * number.
 */
public final class LayoutBinding {
    public final View view;
    public final int layout;

    public LayoutBinding(View view, int layout) {
        this.view = view;
        this.layout = layout;
    }

    public View getRoot() {
        return view;
    }
}
