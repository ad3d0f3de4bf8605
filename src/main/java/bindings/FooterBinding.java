package bindings;

import android.view.View;
import android.view.ViewGroup;

/**
 * Holds a footer bar (the course landing's, the add-to-wishlist dialog's) and its first child,
 * the footer's button.
 */
public final class FooterBinding {
    public final View root;
    public final View first;
    /** The footer's button (its first child). */
    public final View button;

    private FooterBinding(View root, View first) {
        this.root = root;
        this.first = first;
        this.button = first;
    }

    public View getRoot() {
        return root;
    }

    public static FooterBinding bind(View view) {
        View first = view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0
                ? ((ViewGroup) view).getChildAt(0) : view;
        return new FooterBinding(view, first);
    }
}
