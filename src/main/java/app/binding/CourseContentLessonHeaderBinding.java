package app.binding;

import android.view.View;

/**
 * Holds the course content lesson header row (layout row_course_content_lesson_header), whose root
 * is the header TextView itself. The layout is told apart by its number.
 */
public final class CourseContentLessonHeaderBinding {
    public final View view;
    public final int layout;

    public CourseContentLessonHeaderBinding(View view, int layout) {
        this.view = view;
        this.layout = layout;
    }

    public View getRoot() {
        return view;
    }
}
