// The app's own view binding of a downloads unit header row (layout adapter_unit_header, with the
// final-project block, the unit header and the final-project title and status).
package app.binding;

import android.view.View;

public final class AdapterUnitHeaderBinding {
    /** The final-project block. */
    public final View o;
    /** The unit header (number and title). */
    public final View p;
    /** The final-project title. */
    public final View q;
    /** The final-project status. */
    public final View r;

    public AdapterUnitHeaderBinding(View finalProjectLayout, View unitHeader, View title, View subtitle) {
        this.o = finalProjectLayout;
        this.p = unitHeader;
        this.q = title;
        this.r = subtitle;
    }
}
