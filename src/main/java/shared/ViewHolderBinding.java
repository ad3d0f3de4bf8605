package shared;

import android.view.View;

/**
 * Holds a row whose root is its only bound view (a button, a carousel); the layout is told apart
 * by its number.
 */
public final class ViewHolderBinding {
    public final View view;
    public final int layout;

    public ViewHolderBinding(View view, int layout) {
        this.view = view;
        this.layout = layout;
    }

    public View getRoot() {
        return view;
    }
}
