// The app's own view binding of the course description row (CourseDescriptionViewHolder), under the shrunk name
// that holder imports; it has nothing to do with the Google Mobile Ads SDK whose package the shrinker reused.
package com.google.android.gms.internal.ads;

import android.view.View;

public final class us_2 {
    /** The full description. */
    public final Object a;
    /** The "see more" button. */
    public final Object b;
    /** The short description. */
    public final Object c;
    /** The shimmer shown while the row loads. */
    public final Object d;

    public us_2(View description, View seeMore, View shortDescription, View shimmer) {
        this.a = description;
        this.b = seeMore;
        this.c = shortDescription;
        this.d = shimmer;
    }
}
