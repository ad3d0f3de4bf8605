package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import org.dalririx.R;

/**
 * Views of the profile's tab bar: the row of tabs, the selection indicator under it and the
 * divider below.
 */
public final class ItemToolbarProfileTabBinding {
    public final View root;
    public final LinearLayout nodes;
    public final View sorted;
    public final View visiting;
    /** The row the tabs are added to: the same view as nodes. */
    public final LinearLayout tabsContainer;

    private ItemToolbarProfileTabBinding(View root, LinearLayout nodes, View sorted, View visiting) {
        this.root = root;
        this.nodes = nodes;
        this.sorted = sorted;
        this.visiting = visiting;
        this.tabsContainer = nodes;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static ItemToolbarProfileTabBinding bind(View rootView) {
        LinearLayout nodes = rootView.findViewById(R.id.nodes);
        if (nodes == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.nodes));
        }
        View sorted = rootView.findViewById(R.id.sorted);
        if (sorted == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sorted));
        }
        View visiting = rootView.findViewById(R.id.visiting);
        if (visiting == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.visiting));
        }
        return new ItemToolbarProfileTabBinding(rootView, nodes, sorted, visiting);
    }
}
