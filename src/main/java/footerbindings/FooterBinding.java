package footerbindings;

import android.view.View;

/**
 * Holds the footer of the course landing header, whose root is its only bound view.
 */
public final class FooterBinding {
    public final View root;

    private FooterBinding(View root) {
        this.root = root;
    }

    public static FooterBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FooterBinding(rootView);
    }

    public View getRoot() {
        return root;
    }
}
