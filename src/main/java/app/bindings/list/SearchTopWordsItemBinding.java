package app.bindings.list;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the top words row of the search: the list of words.
 */
public final class SearchTopWordsItemBinding {
    public final RecyclerView recycler;

    public SearchTopWordsItemBinding(RecyclerView recycler) {
        this.recycler = recycler;
    }
}
