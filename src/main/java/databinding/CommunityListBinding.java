package databinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the course forum's topic list (layout community_list): the list, and the page of the
 * forum that it shows.
 */
public final class CommunityListBinding {
    public final RecyclerView recyclerView;
    public final int page;

    public CommunityListBinding(RecyclerView recyclerView, int page) {
        this.recyclerView = recyclerView;
        this.page = page;
    }

    public RecyclerView getRoot() {
        return recyclerView;
    }
}
