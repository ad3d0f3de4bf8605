// The app's own view binding of a wishlist's empty state (the ConstraintLayout wish_list_detail_empty
// in wish_list_detail), which WishListDetailBinding holds.
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class WishListDetailEmptyBinding {
    /** The root layout. */
    public final ConstraintLayout p;

    public WishListDetailEmptyBinding(ConstraintLayout root) {
        this.p = root;
    }
}
