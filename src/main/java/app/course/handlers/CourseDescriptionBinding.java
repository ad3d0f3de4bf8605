package app.course.handlers;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import org.dalririx.toolbar.ToolbarCustom;

/**
 * Views of the course description dialog: its list and header toolbar, in a ConstraintLayout root.
 */
public final class CourseDescriptionBinding {
    public final ConstraintLayout root;
    public final RecyclerView list;
    public final ToolbarCustom header;

    public CourseDescriptionBinding(ConstraintLayout root, RecyclerView list, ToolbarCustom header) {
        this.root = root;
        this.list = list;
        this.header = header;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
