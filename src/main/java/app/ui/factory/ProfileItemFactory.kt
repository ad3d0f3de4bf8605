/*
 * Maps a layout id to a view-holder factory. Only the top-words row gets TopWordRowAdapter with
 * the row-action listener, and every other id yields EmptyRowAdapter.
 */
package app.ui.factory

import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.search.filters.RowActionListener
import app.search.filters.TopWordRowAdapter
import app.viewholder4.ViewHolderFactory

class ProfileItemFactory(private val listener: RowActionListener) : PageProvider<Labeled> {
    override fun pageAt(labelId: Int): ViewHolderFactory<Labeled> =
        when (labelId) {
            R.layout.top_words_row -> TopWordRowAdapter(labelId, listener)
            else -> EmptyRowAdapter(labelId)
        }
}
