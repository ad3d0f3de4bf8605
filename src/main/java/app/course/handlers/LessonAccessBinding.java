package app.course.handlers;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding of item_follow_button: the row that holds the follow button, a vertical LinearLayout.
 */
public final class LessonAccessBinding {
    public final LinearLayout root;

    /**
     * Only stores the view; nothing is looked up or checked here.
     */
    public LessonAccessBinding(LinearLayout root) {
        this.root = root;
    }

    /** Binds an item_follow_button layout, whose root is the row itself. */
    public static LessonAccessBinding bind(View view) {
        return new LessonAccessBinding((LinearLayout) view);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
