/*
 * Rebuilds a domain Post from a PostRow, in the reverse direction of PostToRowMapper. The row's
 * type, guest and ownership flags are not carried over, and empty ids stay empty rather than
 * turning back into null.
 */
package app.feed

import app.comments.ui.PostRow
import app.util.unboxOrZero
import org.dalririx.courses_core.domain.entities.Post

class RowMappers {

    companion object {
        val rowToPostMapper = RowToPostMapper

        /** The post a row shows, as [RowToPostMapper] builds it. */
        @JvmStatic
        fun _toPostModel(row: PostRow): Post = RowToPostMapper(row)
    }

    object RowToPostMapper : (PostRow) -> Post {
        override fun invoke(postRow: PostRow): Post {
            return Post(
                id = postRow.postId,
                user = postRow.user,
                createdAt = postRow.createdAt,
                postCount = postRow.postCount.unboxOrZero(),
                likesCount = postRow.likesCount,
                content = postRow.content,
                votedByUser = postRow.votedByUser,
                language = postRow.language
            )
        }
    }
}
