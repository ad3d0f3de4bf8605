package app.binding;

import android.view.View;

/**
 * Holds the root of the empty wishlists layout, fixed at construction.
 */
public final class WishListEmptyBinding {
    public final View root;

    public WishListEmptyBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
