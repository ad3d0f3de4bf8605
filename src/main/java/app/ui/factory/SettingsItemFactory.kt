/*
 * Maps a layout id to a view-holder factory. Both chip layouts get SearchChipsDelegate, built with
 * the id they were picked for and the same listener, so chip events from either row reach one
 * SearchChipsListener. Any other id yields EmptyRowAdapter.
 */
package app.ui.factory

import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.search.filters.SearchChipsDelegate
import app.search.filters.SearchChipsListener
import app.viewholder4.ViewHolderFactory

class SettingsItemFactory(private val listener: SearchChipsListener) : PageProvider<Labeled> {
    override fun pageAt(labelId: Int): ViewHolderFactory<Labeled> =
        when (labelId) {
            R.layout.search_chips_delegate -> SearchChipsDelegate(labelId, listener)
            // The search results' filter chips (SelectedSearchFiltersRow) take the same delegate.
            R.layout.view_selected_search_filter_row -> SearchChipsDelegate(labelId, listener)
            else -> EmptyRowAdapter(labelId)
        }
}
