// The app's own view binding of a ConstraintLayout with three looked-up views, under the shrunk
// name its users import: the project viewer (floating actions, list, toolbar) and the payment
// method row (check box, icon, name). It has nothing to do with the ads SDK whose package the
// shrinker reused.
package com.google.android.gms.internal.ads;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class w3_2 {
    /** The root layout. */
    public final ConstraintLayout a;
    /** The first looked-up view. */
    public final View b;
    /** The second looked-up view. */
    public final View c;
    /** The third looked-up view. */
    public final View d;

    public w3_2(ConstraintLayout a, View b, View c, View d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public ConstraintLayout getRoot() {
        return a;
    }
}
