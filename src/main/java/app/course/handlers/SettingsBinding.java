package app.course.handlers;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.dalririx.R;
import org.dalririx.toolbar.ToolbarCustom;

/**
 * Holds the views of the settings sheet (fragment_settings), looked up once by id.
 */
public final class SettingsBinding {
    public final LinearLayout root;
    public final ToolbarCustom toolbar;
    public final RecyclerView recyclerView;
    /** The sheet's root view, which the offline state posts its delayed action on. */
    public final View view;

    private SettingsBinding(LinearLayout root, ToolbarCustom toolbar, RecyclerView recyclerView) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.view = root;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static SettingsBinding bind(View view) {
        return new SettingsBinding(
                (LinearLayout) view,
                view.findViewById(R.id.toolbar),
                view.findViewById(R.id.recycler_view));
    }
}
