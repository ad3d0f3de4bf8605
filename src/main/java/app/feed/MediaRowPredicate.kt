/*
 * Matches the rows TopicLoadedUpdater clears before rebuilding the topic block: post header,
 * like/comment and paginated image rows, plus loading rows. Every other row, including post rows,
 * is kept.
 */
package app.feed

import app.comments.ui.PaginatedImagePostRow
import app.comments.ui.PostHeaderRow
import app.comments.ui.TopicLikeCommentRow
import app.loading2.LoadingRow
import app.paging.Labeled

object MediaRowPredicate : (Labeled) -> Boolean {

    override fun invoke(row: Labeled): Boolean {
        return when (row) {
            is PostHeaderRow ->
                true
            is TopicLikeCommentRow ->
                true
            is PaginatedImagePostRow ->
                true
            is LoadingRow ->
                true
            else ->
                false
        }
    }
}
