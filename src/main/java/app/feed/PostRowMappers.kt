/*
 * Turns a domain Post into a PostRow and attaches the guest and ownership flags that the caller
 * computes.
 */
package app.feed

import app.comments.ui.PostRow
import app.util.unboxOrZero
import org.dalririx.courses_core.domain.entities.Post

class PostRowMappers {

    companion object {
        val postToRowMapper = PostToRowMapper
    }

    object PostToRowMapper : (Post, Boolean, Boolean) -> PostRow {
        override fun invoke(post: Post, isGuest: Boolean, ownedByUser: Boolean): PostRow {
            // Null id and language become empty strings, and type is always empty. Counts go
            // through unboxOrZero, while votedByUser is passed as is and may be null.
            return PostRow(
                postId = post.id ?: "",
                language = post.language ?: "",
                type = "",
                likesCount = post.likesCount.unboxOrZero(),
                postCount = post.postCount.unboxOrZero(),
                createdAt = post.createdAt,
                content = post.content,
                user = post.user,
                votedByUser = post.votedByUser,
                isGuest = isGuest,
                ownedByUser = ownedByUser
            )
        }
    }
}
