// The app's own view binding shared by several dialogs and views (a ConstraintLayout root and
// seven of its views), under the shrunk name its users import; it has nothing to do with the
// date picker whose package the shrinker reused.
package com.google.android.material.datepicker;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.LayoutTeacherInfoBinding;

public final class c_2 {
    /** The root layout. */
    public final ConstraintLayout a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;

    /** Keeps the seven views in c to i. */
    public c_2(ConstraintLayout a, View c, View d, View e, View f, View g, View h, View i) {
        this.a = a;
        this.b = null;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    /** The teacher bio layout: keeps its views in b to f, the teacher header in g and the toolbar in h. */
    public c_2(ConstraintLayout a, View b, View c, View d, View e, View f, LayoutTeacherInfoBinding g, View h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = null;
    }

    public ConstraintLayout a() {
        return a;
    }

    /** The teacher bio's header (g), whose first view is the follow button. */
    public Object getFollowButtonContainer() {
        return g;
    }
}
