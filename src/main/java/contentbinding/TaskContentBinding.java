package contentbinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.dalririx.buttons.PrimaryButton;
import org.dalririx.toolbar.ToolbarCustom;

/**
 * Holds the views of the task_content layout: its root, the task's button, the list and the
 * toolbar, all fixed at construction.
 */
public final class TaskContentBinding {
    public final ConstraintLayout root;
    public final PrimaryButton button;
    public final RecyclerView recycler;
    public final ToolbarCustom toolbar;

    public TaskContentBinding(ConstraintLayout root, PrimaryButton button, RecyclerView recycler, ToolbarCustom toolbar) {
        this.root = root;
        this.button = button;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }
}
