// The app's own view binding of the purchase help dialog, under the shrunk name that dialog
// imports; it has nothing to do with the Braintree SDK whose package the shrinker reused. Only
// the send button, the message field, the progress view and the toolbar are kept.
package com.braintreepayments.api;

import android.view.View;

public final class m0_2 {
    /** The send button. */
    public final Object o;
    /** The message field. */
    public final Object p;
    /** The progress view. */
    public final Object q;
    /** The toolbar. */
    public final Object r;

    public m0_2(View button, View editText, View progress, View toolbar) {
        this.o = button;
        this.p = editText;
        this.q = progress;
        this.r = toolbar;
    }
}
