/*
 * Binds a tags row's content layout. The static bind looks up the section title, the shimmer and
 * the tags layout under the given root, checking each one in that order. It then builds the holder
 * through the private constructor, so every instance comes from a successful bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import org.dalririx.R;

/**
 * Views of a tags row content: the section title, the loading shimmer and the tags layout.
 */
public final class TagsRowContentBinding {
    public final View root;
    public final TextView titleView;
    public final View shimmerLayout;
    public final View tagsLayout;

    private TagsRowContentBinding(View root, TextView titleView, View shimmerLayout, View tagsLayout) {
        this.root = root;
        this.titleView = titleView;
        this.shimmerLayout = shimmerLayout;
        this.tagsLayout = tagsLayout;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static TagsRowContentBinding bind(View rootView) {
        // The lookups run in field order, so when several views are missing, the exception names
        // the title first, then the shimmer, then the tags layout.
        TextView titleView = rootView.findViewById(R.id.titleView);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleView));
        }
        View shimmerLayout = rootView.findViewById(R.id.shimmerLayout);
        if (shimmerLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.shimmerLayout));
        }
        View tagsLayout = rootView.findViewById(R.id.tagsLayout);
        if (tagsLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tagsLayout));
        }
        // The root is kept as passed in; it is neither checked nor cast.
        return new TagsRowContentBinding(rootView, titleView, shimmerLayout, tagsLayout);
    }
}
