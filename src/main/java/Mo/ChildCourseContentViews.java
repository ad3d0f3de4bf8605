package Mo;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.dalririx.toolbar.ToolbarCustom;

/** The views of the child course dialog: its root, the course image, the header and the toolbar. */
public final class ChildCourseContentViews {
    public final ConstraintLayout root;
    public final ImageView image;
    public final ChildCourseHeaderViews header;
    public final ToolbarCustom toolbar;

    public ChildCourseContentViews(ConstraintLayout root, ImageView image, ChildCourseHeaderViews header, ToolbarCustom toolbar) {
        this.root = root;
        this.image = image;
        this.header = header;
        this.toolbar = toolbar;
    }
}
