package thumbnails;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the full-screen viewer's thumbnail strip: its container and its list.
 */
public final class ThumbnailsBinding {
    public final ConstraintLayout root;
    public final RecyclerView thumbnailsList;

    public ThumbnailsBinding(ConstraintLayout root, RecyclerView thumbnailsList) {
        this.root = root;
        this.thumbnailsList = thumbnailsList;
    }

    /** The thumbnail list, under the name the viewer's state observer reads. */
    public RecyclerView getRecyclerView() {
        return thumbnailsList;
    }
}
