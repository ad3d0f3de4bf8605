package app.binding;

import android.widget.TextView;

/**
 * Holds the child course title row (layout row_child_course_title), whose root is the title
 * TextView itself. The layout is told apart by its number.
 */
public final class ChildCourseTitleBinding {
    public final Object childCourseTitle;
    public final int layout;

    public ChildCourseTitleBinding(TextView childCourseTitle, int layout) {
        this.childCourseTitle = childCourseTitle;
        this.layout = layout;
    }

    public TextView getRoot() {
        return (TextView) childCourseTitle;
    }
}
