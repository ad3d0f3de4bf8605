/*
 * Binds the wishlists tab's layout. Bind casts the given view to the root ConstraintLayout and
 * looks up the create button, the list, the empty-state include and the progress view by id. It
 * hands them to the private constructor without checking any of them for null, so an id absent
 * from the layout leaves its field null.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.dalririx.R;
import org.dalririx.progress.ProgressView;

/**
 * Holds the views of the wishlists tab (wish_list_fragment), looked up once by id.
 */
public final class WishListFragmentBinding {
    public final ConstraintLayout root;
    /** The root, as the anchor of the screen's snackbars. */
    public final ConstraintLayout rootContent;
    public final Button createListButton;
    public final RecyclerView wishlistsList;
    public final WishListEmptyBinding emptyInclude;
    public final ProgressView progressView;

    private WishListFragmentBinding(ConstraintLayout root, Button createListButton, RecyclerView wishlistsList,
                                    WishListEmptyBinding emptyInclude, ProgressView progressView) {
        this.root = root;
        // Both fields hold the same object, so a snackbar anchored on rootContent sits on the
        // screen's root.
        this.rootContent = root;
        this.createListButton = createListButton;
        this.wishlistsList = wishlistsList;
        this.emptyInclude = emptyInclude;
        this.progressView = progressView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static WishListFragmentBinding bind(View view) {
        // The cast throws ClassCastException unless the view is a ConstraintLayout. The
        // empty-state include is wrapped as found, so a missing include gives a
        // WishListEmptyBinding whose root is null.
        return new WishListFragmentBinding(
                (ConstraintLayout) view,
                view.findViewById(R.id.create_list_button),
                view.findViewById(R.id.wishlists_list),
                new WishListEmptyBinding(view.findViewById(R.id.empty_include)),
                view.findViewById(R.id.progress_view));
    }
}
