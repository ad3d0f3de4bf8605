/*
 * Maps a search screen's layout ids to view-holder factories, and each gets the id it was picked
 * for. The title row needs no callbacks. The header and category rows share CategoryRowAdapter
 * with the listener, the results row gets SearchTopWordsDelegate, and unknown ids get
 * EmptyRowAdapter.
 */
package app.ui.factory

import app.courses.callbacks2.CategoryCallbacks
import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.search.filters.CategoryRowAdapter
import app.search.filters.SearchTitleDelegate
import app.search.filters.SearchTopWordsDelegate
import app.viewholder4.ViewHolderFactory

class ContentItemFactory(private val listener: CategoryCallbacks) : PageProvider<Labeled> {
    override fun pageAt(labelId: Int): ViewHolderFactory<Labeled> =
        when (labelId) {
            R.layout.title_row -> SearchTitleDelegate(labelId)
            R.layout.search_header -> CategoryRowAdapter(labelId, listener)
            // The categories to choose from (SearchCategoryRow) take the same adapter.
            R.layout.item_category -> CategoryRowAdapter(labelId, listener)
            // Gets the same listener as the category rows, so their events arrive through one
            // CategoryCallbacks.
            R.layout.search_results -> SearchTopWordsDelegate(labelId, listener)
            else -> EmptyRowAdapter(labelId)
        }
}
