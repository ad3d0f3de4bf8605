package tagbindings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the tags list of the course landing header, whose root is the RecyclerView itself.
 */
public final class LayoutTagsListBinding {
    public final RecyclerView root;

    private LayoutTagsListBinding(RecyclerView root) {
        this.root = root;
    }

    /** Throws ClassCastException unless the root is a RecyclerView. */
    public static LayoutTagsListBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutTagsListBinding((RecyclerView) rootView);
    }

    public RecyclerView getRoot() {
        return root;
    }
}
