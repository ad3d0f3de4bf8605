/*
 * Builds the rows of an image post thread: header, actions, replies and a paginated image post
 * row. Two keys share the generic ItemViewHolderFactory, and any other key falls back to
 * EmptyRowAdapter. The single CommentLikeListener is cast per row to CommentOptionsListener,
 * CommentsRepliesListener or CommentsCallbacks, so it must implement all three.
 */
package app.adapters3

import androidx.lifecycle.LifecycleOwner
import app.comments.ui.CommentActionsAdapterDelegate
import app.comments.ui.CommentLikeListener
import app.comments.ui.CommentOptionsListener
import app.comments.ui.CommentsCallbacks
import app.comments.ui.CommentsRepliesListener
import app.comments.ui.PaginatedImagePostAdapterDelegate
import app.comments.ui.PostHeaderAdapterDelegate
import app.comments.ui.RepliesAdapterDelegate
import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.topic.ImagePostsViewModel
import app.viewholder4.ItemViewHolderFactory
import app.viewholder4.ViewHolderFactory

class ImagePostItemFactory(private val listener: CommentLikeListener,
                                       private val lifecycleOwner: LifecycleOwner,
                                       private val imagePostViewModel: ImagePostsViewModel) : PageProvider<Labeled> {
    override fun pageAt(position: Int): ViewHolderFactory<Labeled> {
        return when (position) {
            2131558783 -> PostHeaderAdapterDelegate(position, listener as CommentOptionsListener)
            2131558784 -> CommentActionsAdapterDelegate(position, listener as CommentsRepliesListener)
            2131558785 -> RepliesAdapterDelegate(position, listener as CommentsCallbacks)
            // Only the paginated row also gets the lifecycle owner and the ImagePostsViewModel
            // that the factory holds.
            2131558696 -> PaginatedImagePostAdapterDelegate(position, listener as CommentsCallbacks, lifecycleOwner, imagePostViewModel)
            // Both keys map to the same generic factory, and each factory keeps its own key.
            2131558766,
            2131558820 -> ItemViewHolderFactory(position)
            else -> EmptyRowAdapter(position)
        }
    }
}
