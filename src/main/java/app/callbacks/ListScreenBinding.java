package app.callbacks;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.dalririx.floating_actions.presentation.view.FloatingActions;
import org.dalririx.toolbar.ToolbarCustom;

/**
 * Argument order (root, title, floatingActions, recyclerView, toolbar) differs from field order,
 * so callers must follow the constructor and not the field list.
 */
public final class ListScreenBinding {
    public final FloatingActions floatingActions;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;
    public final TextView title;
    public final ToolbarCustom toolbar;

    public ListScreenBinding(ConstraintLayout constraintLayout, TextView textView, FloatingActions floatingActions, RecyclerView recyclerView, ToolbarCustom toolbarCustom) {
        this.root = constraintLayout;
        this.title = textView;
        this.floatingActions = floatingActions;
        this.recyclerView = recyclerView;
        this.toolbar = toolbarCustom;
    }
}
