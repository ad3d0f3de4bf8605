package org.dalririx.wishlist.presentation.detail.view;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.WishListDetailEmptyBinding;
import bindings.FooterBinding;
import org.dalririx.R;
import org.dalririx.toolbar.ToolbarCustom;

/**
 * Holds the views of a wishlist's detail screen (wish_list_detail): its toolbar, its courses and
 * the footer button under them.
 */
public final class WishListDetailBinding {
    public final ConstraintLayout root;
    public final ToolbarCustom toolbar;
    public final RecyclerView recyclerView;
    public final FooterBinding footer;
    /** The empty state shown instead of the list when the wishlist holds no course. */
    public final WishListDetailEmptyBinding p;
    /** The courses' list (the same view as recyclerView), under the name the screen's observer reads. */
    public final RecyclerView q;

    private WishListDetailBinding(ConstraintLayout root, ToolbarCustom toolbar, RecyclerView recyclerView,
                                  FooterBinding footer, WishListDetailEmptyBinding empty) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.footer = footer;
        this.p = empty;
        this.q = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static WishListDetailBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.wish_list_detail, null, false);
        return new WishListDetailBinding(
                (ConstraintLayout) view,
                view.findViewById(R.id.toolbar),
                view.findViewById(R.id.recycler_view),
                FooterBinding.bind(view.findViewById(R.id.footer)),
                new WishListDetailEmptyBinding(view.findViewById(R.id.wish_list_detail_empty)));
    }
}
