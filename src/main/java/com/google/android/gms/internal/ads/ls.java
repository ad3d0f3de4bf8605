// The app's own view binding of a course row in the bundle purchase list, under the shrunk name its
// holder imports; it has nothing to do with the ads SDK whose package the shrinker reused. Fields
// follow the constructor: a and b the two leading views, c the cover container, d the cover image,
// e the price, f the teacher, g the title, h the separator, i the trailing view.
package com.google.android.gms.internal.ads;

import android.view.View;

public final class ls {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;

    public ls(View a, View b, View c, View d, View e, View f, View g, View h, View i) {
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
