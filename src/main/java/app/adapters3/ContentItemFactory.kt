/*
 * Maps content-screen keys to their row delegates: a generic item row, an image row, a comments
 * header, a spacer and a comments title. Any other key gets an EmptyRowAdapter. One
 * CommentLikeListener serves every row that needs a listener, cast to the interface that row
 * expects.
 */
package app.adapters3

import app.comments.ui.CommentActions
import app.comments.ui.CommentLikeListener
import app.comments.ui.CommentOptionsListener
import app.comments.ui.CommentsRowListener
import app.comments.ui.CommentsHeaderDelegate
import app.comments.ui.CommentsTitleAdapterDelegate
import app.comments.ui.ImageAdapterDelegate
import app.comments.ui.SpacerRowDelegate
import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.viewholder4.ItemViewHolderFactory
import app.viewholder4.ViewHolderFactory

class ContentItemFactory(private val listener: CommentLikeListener) : PageProvider<Labeled> {

    /**
     * Each chosen delegate receives the key that selected it, so the key decides both which
     * delegate is built and how it is built.
     */
    override fun pageAt(position: Int): ViewHolderFactory<Labeled> {
        return when (position) {
            2131558766 -> ItemViewHolderFactory(position)
            // The casts here and below assume the listener also implements CommentActions and
            // CommentsRowListener, or the lookup throws ClassCastException.
            2131558700 -> ImageAdapterDelegate(position, listener as CommentActions)
            2131558701 -> CommentsHeaderDelegate(position, listener as CommentsRowListener)
            2131558819 -> SpacerRowDelegate(position)
            // The title and spacer rows get only their key and no listener.
            2131558688 -> CommentsTitleAdapterDelegate(position)
            else -> EmptyRowAdapter(position)
        }
    }
}
