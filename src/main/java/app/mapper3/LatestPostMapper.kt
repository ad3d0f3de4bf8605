/*
 * Converts a latest post from the like-and-comment query into a domain LatestPost carrying a
 * minimal author User.
 */
package app.mapper3

import app.posts.TopicLikeAndCommentDataQuery
import org.dalririx.courses_core.domain.entities.LatestPost
import org.dalririx.courses_core.domain.entities.User

internal object LatestPostMapper : Function1<TopicLikeAndCommentDataQuery.LatestPost2?, LatestPost> {
    override fun invoke(p1: TopicLikeAndCommentDataQuery.LatestPost2?): LatestPost {
        // A null input still yields a LatestPost, with null fields and an empty permalink.
        return LatestPost(
            id = p1?.id,
            user = User(fullNameOrPermalink = p1?.user?.fullNameOrPermalink, id = p1?.user?.id, permalink = p1?.user?.permalink ?: ""),
            createdAt = p1?.createdAt
        )
    }
}
