/*
 * Wraps the inflated root of one featured project row with direct references to its views, so
 * callers look them up once. bind casts the root to LinearLayout and resolves the placeholder,
 * then the thumbnail, through required.
 */
package norvonix;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.dalririx.R;

/**
 * Views of one featured project (layout library_featuredproject_item): its placeholder while loading and its thumbnail.
 */
public final class LibraryFeaturedprojectItemBinding {
    public final LinearLayout root;
    public final View featuredProjectItemPlaceholder;
    public final ImageView featuredProjectItemThumbnail;

    private LibraryFeaturedprojectItemBinding(LinearLayout root, View featuredProjectItemPlaceholder, ImageView featuredProjectItemThumbnail) {
        this.root = root;
        this.featuredProjectItemPlaceholder = featuredProjectItemPlaceholder;
        this.featuredProjectItemThumbnail = featuredProjectItemThumbnail;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    public static LibraryFeaturedprojectItemBinding bind(View rootView) {
        return new LibraryFeaturedprojectItemBinding((LinearLayout) rootView,
                required(rootView, R.id.featured_project_item_placeholder),
                required(rootView, R.id.featured_project_item_thumbnail));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T required(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            // The message holds the resource name rather than the raw int id, so the missing view
            // can be read from the crash.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast is unchecked here; T is fixed by the constructor parameter at the call in bind,
        // so a view of the wrong class throws ClassCastException there.
        return (T) view;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
