/*
 * Turns a nullable reviews connection into a ReviewsPaginatedResponse by mapping each node through
 * ReviewMappers.reviewMapper and filling in defaults for absent page info.
 */
package app.reviews4

import app.content3.PageInfo
import app.course3.ReviewsQuery
import org.dalririx.courses_core.domain.entities.ReviewsPaginatedResponse

/**
 * Maps the course reviews of a ReviewsQuery response to a paginated domain response.
 */
internal object ReviewsMappers {

    private object ReviewsResponseMapper : Function1<ReviewsQuery.CourseReviews?, ReviewsPaginatedResponse> {
        override fun invoke(value: ReviewsQuery.CourseReviews?): ReviewsPaginatedResponse {
            // A null response or a null node list yields an empty reviews list instead of failing.
            val nodes = value?.nodes.orEmpty()
            // Missing cursors become empty strings and missing page flags become false, so a null
            // response reads as one empty page with no neighbours.
            val info = value?.pageInfo
            return ReviewsPaginatedResponse(
                reviews = nodes.map(ReviewMappers.reviewMapper),
                pageInfo = PageInfo(
                    endCursor = info?.endCursor ?: "",
                    startCursor = info?.startCursor ?: "",
                    hasNextPage = info?.hasNextPage ?: false,
                    hasPreviousPage = info?.hasPreviousPage ?: false
                )
            )
        }
    }

    val reviewsResponseMapper: Function1<ReviewsQuery.CourseReviews?, ReviewsPaginatedResponse> = ReviewsResponseMapper
}
