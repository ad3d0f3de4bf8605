/*
 * Turns one latest vote into a User holding only the voter's first avatar URL, or empty, and id; a
 * null vote still yields a User.
 */
package app.mapper3

import app.posts.TopicLikeAndCommentDataQuery
import org.dalririx.courses_core.domain.entities.User

internal object UserMapper : Function1<TopicLikeAndCommentDataQuery.LatestVote?, User> {
    override fun invoke(p1: TopicLikeAndCommentDataQuery.LatestVote?): User {
        return User(
            avatarUrl = p1?.user?.avatarImgproxyUrl?.firstOrNull() ?: "",
            id = p1?.user?.id
        )
    }
}
