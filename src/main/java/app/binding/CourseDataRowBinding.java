// The app's own view binding of the course description row (layout course_data_row), which
// CourseDescriptionViewHolder binds. Only the descriptions, the "see more" button and the shimmer are kept.
package app.binding;

import android.view.View;

public final class CourseDataRowBinding {
    /** The full description. */
    public final Object a;
    /** The "see more" button. */
    public final Object b;
    /** The short description. */
    public final Object c;
    /** The shimmer shown while the row loads. */
    public final Object d;

    public CourseDataRowBinding(View description, View seeMore, View shortDescription, View shimmer) {
        this.a = description;
        this.b = seeMore;
        this.c = shortDescription;
        this.d = shimmer;
    }
}
