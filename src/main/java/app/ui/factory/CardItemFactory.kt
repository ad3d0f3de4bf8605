/*
 * Maps a layout id to a view-holder factory. Only the selected-search-filters layout gets
 * SelectedSearchFiltersAdapter, together with the category callbacks, and every other id falls
 * back to EmptyRowAdapter.
 */
package app.ui.factory

import app.courses.callbacks2.CategoryCallbacks
import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.search.filters.SelectedSearchFiltersAdapter
import app.viewholder4.ViewHolderFactory

class CardItemFactory(private val listener: CategoryCallbacks) : PageProvider<Labeled> {
    override fun pageAt(labelId: Int): ViewHolderFactory<Labeled> =
        when (labelId) {
            R.layout.selected_search_filters -> SelectedSearchFiltersAdapter(labelId, listener)
            else -> EmptyRowAdapter(labelId)
        }
}
