package data.reviews

import P3.f_2
import app.course3.ReviewsQuery
import mappers.reviewsResponseMapper
import org.dalririx.courses_core.domain.entities.ReviewsPaginatedResponse

/**
 * Written as a function object so it can be passed directly as a mapper argument.
 */
internal object ReviewsResponseMapper : (f_2<ReviewsQuery.Data>) -> ReviewsPaginatedResponse {
    override operator fun invoke(response: f_2<ReviewsQuery.Data>): ReviewsPaginatedResponse {
        // A response carrying errors is not mapped
        if (response.a()) throw RuntimeException()

        // A missing payload reaches reviewsResponseMapper as null.
        return reviewsResponseMapper(response.c?.courseReviews)
    }
}
