// The app's own view binding of a downloads unit header row (layout with the final-project block,
// the unit header and the final-project title and status), under the shrunk name its holder
// imports; it has nothing to do with the ads SDK whose package the shrinker reused.
package com.google.android.gms.internal.ads;

import android.view.View;

public final class ni_2 {
    /** The final-project block. */
    public final View o;
    /** The unit header (number and title). */
    public final View p;
    /** The final-project title. */
    public final View q;
    /** The final-project status. */
    public final View r;

    public ni_2(View finalProjectLayout, View unitHeader, View title, View subtitle) {
        this.o = finalProjectLayout;
        this.p = unitHeader;
        this.q = title;
        this.r = subtitle;
    }
}
