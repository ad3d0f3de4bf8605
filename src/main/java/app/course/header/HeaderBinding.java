/*
 * Binds the course landing header: bind looks up the headerShimmer, headerTitle and headerTags ids
 * in that order and stops at the first absent one, so a layout lacking both title and tags reports
 * headerTitle.
 */
package app.course.header;

import android.view.View;
import android.widget.TextView;
import org.dalririx.R;

/**
 * Views of the course landing header block: the loading shimmer, the title and the tags.
 */
public final class HeaderBinding {
    public final View root;
    public final View shimmer;
    public final TextView title;
    public final View tags;

    /**
     * Private, so bind is the only way to build a binding, and every instance holds three non-null
     * child views.
     */
    private HeaderBinding(View root, View shimmer, TextView title, View tags) {
        this.root = root;
        this.shimmer = shimmer;
        this.title = title;
        this.tags = tags;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static HeaderBinding bind(View rootView) {
        View shimmer = rootView.findViewById(R.id.headerShimmer);
        if (shimmer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.headerShimmer));
        }
        TextView title = rootView.findViewById(R.id.headerTitle);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.headerTitle));
        }
        View tags = rootView.findViewById(R.id.headerTags);
        if (tags == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.headerTags));
        }
        // The root itself is not checked; it is stored as passed.
        return new HeaderBinding(rootView, shimmer, title, tags);
    }
}
