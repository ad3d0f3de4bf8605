package app.reviews4

import app.course3.ReviewsQuery
import org.dalririx.courses_core.domain.entities.Review
import org.dalririx.courses_core.domain.entities.User

internal object ReviewMappers {

    /**
     * A null node still yields a Review: every field is null, and the User holds null name and id
     * with an empty avatar.
     */
    private object ReviewMapper : Function1<ReviewsQuery.Node?, Review> {
        override fun invoke(node: ReviewsQuery.Node?): Review {
            // The avatar is the first URL of avatarImgproxyUrl when there is one; otherwise it is
            // an empty string.
            return Review(
                body = node?.body,
                createdAt = node?.createdAt,
                user = User(
                    avatarUrl = node?.user?.avatarImgproxyUrl?.let { it.firstOrNull() } ?: "",
                    fullNameOrPermalink = node?.user?.fullNameOrPermalink,
                    id = node?.user?.id
                ),
                voteUp = node?.voteUp
            )
        }
    }

    val reviewMapper: Function1<ReviewsQuery.Node?, Review> = ReviewMapper
}
