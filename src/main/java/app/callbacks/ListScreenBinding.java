/*
 * Inflates the list screen layout and gathers its title, floating actions, recycler view and
 * toolbar into one holder of final fields. inflate looks up all four views first, then checks them
 * in a fixed order so that the first missing one is reported by its resource name.
 */
package app.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.dalririx.R;
import org.dalririx.floating_actions.presentation.view.FloatingActions;
import org.dalririx.toolbar.ToolbarCustom;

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

    /** Inflates R.layout.list_screen without a parent; the first view missing names the error. */
    public static ListScreenBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attach set to false returns the layout's own root, detached, so the
        // caller must add it to a hierarchy.
        View view = layoutInflater.inflate(R.layout.list_screen, null, false);
        TextView title = view.findViewById(R.id.list_screen_title);
        FloatingActions floatingActions = view.findViewById(R.id.list_screen_floating_actions);
        RecyclerView recyclerView = view.findViewById(R.id.list_screen_recyclerview);
        ToolbarCustom toolbar = view.findViewById(R.id.list_screen_toolbar);
        // Zero means all four views were found; otherwise it holds the id of the first null one in
        // the order title, floating actions, recycler view, toolbar, so a layout missing both
        // title and toolbar reports the title.
        int missing = title == null ? R.id.list_screen_title : floatingActions == null ? R.id.list_screen_floating_actions
                : recyclerView == null ? R.id.list_screen_recyclerview : toolbar == null ? R.id.list_screen_toolbar : 0;
        if (missing != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missing)));
        }
        return new ListScreenBinding((ConstraintLayout) view, title, floatingActions, recyclerView, toolbar);
    }
}
