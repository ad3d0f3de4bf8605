// The app's own view binding of FreeWithPlusView (layout free_with_plus_view), under the shrunk
// name that view imports; it has nothing to do with the Braintree SDK whose package the shrinker
// reused.
package com.braintreepayments.api;

import android.view.View;

public final class w0_2 {
    /** The view itself, its layout's root. */
    public final View root;
    /** The background image. */
    public final Object a;
    /** The "free with plus" tag. */
    public final Object b;
    /** The "free with plus" text. */
    public final Object c;
    /** The separator. */
    public final Object d;
    /** The title. */
    public final Object e;

    public w0_2(View root, View backgroundImage, View tagView, View freeWithPlusText, View separator, View title) {
        this.root = root;
        this.a = backgroundImage;
        this.b = tagView;
        this.c = freeWithPlusText;
        this.d = separator;
        this.e = title;
    }
}
