/*
 * Maps a single key to a RowDelegate bound to the given ImageLoader. Every other key gets an
 * EmptyRowAdapter.
 */
package app.adapters3

import app.comments.ui.ImageLoader
import app.comments.ui.RowDelegate
import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.viewholder4.ViewHolderFactory

class ListenerItemFactory(private val listener: ImageLoader) : PageProvider<Labeled> {

    override fun pageAt(position: Int): ViewHolderFactory<Labeled> {
        return when(position) {
            2131558782 -> RowDelegate(position, listener)
            else -> EmptyRowAdapter(position)
        }
    }

    /**
     * Because invoke is an operator on the companion, a call written as
     * ListenerItemFactory(viewBindingListener = x) resolves here.
     */
    companion object {
        /** The same factory, with the image loader named as the grid passes it. */
        operator fun invoke(viewBindingListener: ImageLoader) = ListenerItemFactory(listener = viewBindingListener)
    }
}
