package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.dalririx.toolbar.ToolbarCustom;

/**
 * Holds the views of the category courses screen (activity_search_courses_by_category), under the
 * names the screen reads them by: the root, the filter row, the courses list and the toolbar.
 */
public final class SearchCoursesByCategoryBinding {
    public final ConstraintLayout callback;
    public final RecyclerView config;
    public final RecyclerView host;
    public final ToolbarCustom client;

    public SearchCoursesByCategoryBinding(ConstraintLayout root, RecyclerView filters, RecyclerView courses, ToolbarCustom toolbar) {
        this.callback = root;
        this.config = filters;
        this.host = courses;
        this.client = toolbar;
    }

    /** The filter row, as the screen's observers name it. */
    public RecyclerView getFilterRecycler() {
        return config;
    }

    /** The courses list, as the screen's observers name it. */
    public RecyclerView getCoursesRecycler() {
        return host;
    }
}
