// The app's own view binding of a course row in the bundle purchase list (layout
// row_alsalor_bundle_course). Fields follow the constructor: a and b the two leading views, c the
// cover container, d the cover image, e the price, f the teacher, g the title, h the separator, i
// the trailing view.
package app.binding;

import android.view.View;

public final class RowAlsalorBundleCourseBinding {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;

    public RowAlsalorBundleCourseBinding(View a, View b, View c, View d, View e, View f, View g, View h, View i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
