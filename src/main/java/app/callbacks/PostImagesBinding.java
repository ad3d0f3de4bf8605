/*
 * Keeps only the RecyclerView; the grid view passed first to the constructor is accepted but not
 * stored.
 */
package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import org.dalririx.community.presentation.view.customviews.PostRowImagesGridView;

public final class PostImagesBinding {
    public final RecyclerView recyclerView;

    public PostImagesBinding(PostRowImagesGridView postRowImagesGridView, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
