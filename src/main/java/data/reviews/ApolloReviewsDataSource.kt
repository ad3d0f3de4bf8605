/*
 * Fetches one page of a course's reviews over GraphQL with Apollo and turns the response into a
 * ReviewsPaginatedResponse through ReviewsResponseMapper, with mapSortedPagingData wrapping the
 * result as an Rx Single.
 */
package data.reviews

import io.reactivex.rxjava3.core.Single
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import app.course3.ReviewsQuery
import mapping.mapSortedPagingData
import org.dalririx.courses_core.domain.entities.ReviewsPaginatedResponse

internal class ApolloReviewsDataSource(val apolloClient: ApolloClient) : ReviewsRemoteSource {
    override fun fetchReviews(
        courseId: Int,
        first: Int,
        endCursor: String
    ): Single<ReviewsPaginatedResponse> {
        // NetworkFirst asks the network before the normalized cache.
        return mapSortedPagingData(
            apolloClient,
            FetchPolicy.NetworkFirst,
            ReviewsQuery(courseId, first, endCursor),
            ReviewsResponseMapper
        )
    }
}
