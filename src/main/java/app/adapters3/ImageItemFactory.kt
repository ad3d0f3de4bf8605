/*
 * Maps two keys to the image post row and the placeholder row delegates, and any other key to an
 * EmptyRowAdapter.
 */
package app.adapters3

import app.comments.ui.CommentActionListener
import app.comments.ui.ImagePostRowAdapterDelegate
import app.comments.ui.PlaceholderAdapterDelegate
import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.viewholder4.ViewHolderFactory

/**
 * @property listener A delegated implementation of the [CommentActionListener] interface.
 */
class ImageItemFactory(private val listener: CommentActionListener?) : PageProvider<Labeled> {

    override fun pageAt(position: Int): ViewHolderFactory<Labeled> {
        return when (position) {
            // The listener may be null and is passed on unchanged. The placeholder row below takes
            // no listener.
            2131558749 -> ImagePostRowAdapterDelegate(position, listener)
            2131558776 -> PlaceholderAdapterDelegate(position)
            else -> EmptyRowAdapter(position)
        }
    }
}
