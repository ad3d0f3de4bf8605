/*
 * Converts an Apollo ReviewsQuery response into a ReviewsPaginatedResponse by passing its
 * courseReviews field to reviewsResponseMapper; because the object implements the function type,
 * it can be handed over directly as a mapping function.
 */
package data.reviews

import com.apollographql.apollo3.api.ApolloResponse
import app.course3.ReviewsQuery
import app.reviews4.ReviewsMappers.reviewsResponseMapper
import org.dalririx.courses_core.domain.entities.ReviewsPaginatedResponse

internal object ReviewsResponseMapper : (ApolloResponse<ReviewsQuery.Data>) -> ReviewsPaginatedResponse {
    override operator fun invoke(response: ApolloResponse<ReviewsQuery.Data>): ReviewsPaginatedResponse {
        // A response carrying errors is not mapped
        if (response.hasErrors()) throw RuntimeException()

        return reviewsResponseMapper(response.data?.courseReviews)
    }
}
