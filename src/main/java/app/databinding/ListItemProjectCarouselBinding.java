package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.dalririx.R;

/**
 * Views of a carousel row of images (layout list_item_project_carousel): its horizontal list.
 */
public final class ListItemProjectCarouselBinding {
    public final View root;
    public final RecyclerView rvImages;

    private ListItemProjectCarouselBinding(View root, RecyclerView rvImages) {
        this.root = root;
        this.rvImages = rvImages;
    }

    /**
     * Throws NullPointerException when the layout lacks the list.
     */
    public static ListItemProjectCarouselBinding bind(View rootView) {
        RecyclerView rvImages = rootView.findViewById(R.id.rv_images);
        if (rvImages == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_images));
        }
        return new ListItemProjectCarouselBinding(rootView, rvImages);
    }
}
