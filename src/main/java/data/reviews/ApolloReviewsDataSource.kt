package data.reviews

import Da.o_2
import O3.b_2
import V3.g_2
import app.course3.ReviewsQuery
import mapping.mapSortedPagingData
import org.dalririx.courses_core.domain.entities.ReviewsPaginatedResponse

internal class ApolloReviewsDataSource(val apolloClient: b_2) : ReviewsRemoteSource {
    override fun fetchReviews(
        courseId: Int,
        first: Int,
        endCursor: String
    ): o_2<ReviewsPaginatedResponse> {
        // Uses the NetworkFirst policy. Paging values go into ReviewsQuery unchanged.
        return mapSortedPagingData(
            apolloClient,
            g_2.NetworkFirst,
            ReviewsQuery(courseId, first, endCursor),
            ReviewsResponseMapper
        )
    }
}
