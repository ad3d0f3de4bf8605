/*
 * Picks the delegate factory that draws a row from the row's key, covering topic rows, topic
 * likes, a spacer and a generic item row. Any key not listed gets an EmptyRowAdapter instead of
 * failing.
 */
package app.adapters3

import app.comments.ui.CommentLikeListener
import app.comments.ui.CommentsVisibilityListener
import app.comments.ui.SpacerRowDelegate
import app.comments.ui.TopicLikeAdapterFactory
import app.comments.ui.TopicRowAdapterFactory
import app.comments.ui.TopicRowListener
import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.viewholder4.ItemViewHolderFactory
import app.viewholder4.ViewHolderFactory

/**
 * This class creates the row delegate implementations for the adapter.
 *
 * @property listener A delegated implementation of the [CommentLikeListener] interface.
 */
class ChoiceItemFactory(private val listener: CommentLikeListener) : PageProvider<Labeled> {

    override fun pageAt(position: Int): ViewHolderFactory<Labeled> {
        return when (position) {
            // The same listener is cast to TopicRowListener here and to CommentsVisibilityListener
            // below, so it must implement both, or the lookup throws ClassCastException.
            2131558828 -> TopicRowAdapterFactory(position, listener as TopicRowListener)
            2131558819 -> SpacerRowDelegate(position)
            2131558741 -> TopicLikeAdapterFactory(position, listener as CommentsVisibilityListener)
            2131558766 -> ItemViewHolderFactory(position)
            else -> EmptyRowAdapter(position)
        }
    }
}
