// The app's own view binding, under the shrunk name two dialogs import; it has nothing to do with
// the ads SDK whose package the shrinker reused. It merges two layouts, so its fields are untyped:
// the credits purchase dialog (a = button, b = title, c = icon, d = message, e = animation) and the
// wishlist addition dialog (a = root, b = footer binding, c = progress, d = list, e = toolbar).
package com.google.android.gms.internal.ads;

import android.view.View;

import bindings.FooterBinding;

public final class is_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    /** The layout's root view. */
    public final View root;

    /** The credits purchase dialog's views. */
    public is_2(View root, View button, View title, View icon, View message, View animation) {
        this.root = root;
        this.a = button;
        this.b = title;
        this.c = icon;
        this.d = message;
        this.e = animation;
    }

    /** The wishlist addition dialog's views; the footer comes as its own binding. */
    public is_2(View root, Object footer, View progress, View list, View toolbar) {
        this.root = root;
        this.a = root;
        this.b = footer;
        this.c = progress;
        this.d = list;
        this.e = toolbar;
    }

    /** The wishlist addition dialog's progress view. */
    public Object getProgress() {
        return c;
    }

    /** The wishlist addition dialog's list of wishlists. */
    public Object getRecyclerView() {
        return d;
    }

    /** The wishlist addition dialog's empty view, shown when there is no wishlist: the footer's binding. */
    public FooterBinding getEmptyView() {
        return (FooterBinding) b;
    }
}
