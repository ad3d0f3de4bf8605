// The app's own view binding of the wishlists' empty state (an included ConstraintLayout), under
// the shrunk name its users import.
package Z5;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class o_2 {
    /** The root layout. */
    public final ConstraintLayout p;

    public o_2(ConstraintLayout root) {
        this.p = root;
    }
}
