/*
 * Maps a layout id to a view-holder factory. The search-course layout gets
 * SearchCourseByCategoryDelegate, which is the only one here given the listener. The header gets a
 * plain ItemViewHolderFactory, and any other id gets EmptyRowAdapter.
 */
package app.ui.factory

import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.search.filters.SearchCourseByCategoryDelegate
import app.search.filters.SearchRowListener
import app.viewholder4.ItemViewHolderFactory
import app.viewholder4.ViewHolderFactory

class ListenerItemFactory(private val listener: SearchRowListener) : PageProvider<Labeled> {
    override fun pageAt(labelId: Int): ViewHolderFactory<Labeled> =
        when (labelId) {
            R.layout.search_course -> SearchCourseByCategoryDelegate(labelId, listener)
            R.layout.it_header -> ItemViewHolderFactory(labelId)
            else -> EmptyRowAdapter(labelId)
        }
}
