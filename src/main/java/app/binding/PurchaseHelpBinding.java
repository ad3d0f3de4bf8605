// The app's own view binding of the purchase help dialog (layout purchase_help). Only the send
// button, the message field, the progress view and the toolbar are kept.
package app.binding;

import android.view.View;

public final class PurchaseHelpBinding {
    /** The send button. */
    public final Object o;
    /** The message field. */
    public final Object p;
    /** The progress view. */
    public final Object q;
    /** The toolbar. */
    public final Object r;

    public PurchaseHelpBinding(View button, View editText, View progress, View toolbar) {
        this.o = button;
        this.p = editText;
        this.q = progress;
        this.r = toolbar;
    }
}
