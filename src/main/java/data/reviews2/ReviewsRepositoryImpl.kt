package data.reviews2

import app.reviews.ReviewsDataSource
import data.reviews.ReviewsRemoteSource
import org.dalririx.courses_core.domain.entities.ReviewsPaginatedResponse
import ra.o_2

/**
 * Passes every argument unchanged to the remote source; this class caches nothing.
 */
class ReviewsRepositoryImpl(private val remoteDataSource: ReviewsRemoteSource) : ReviewsDataSource {
    override fun getReviews(page: Int, pageSize: Int, endCursor: String): o_2<ReviewsPaginatedResponse> =
        remoteDataSource.fetchReviews(page, pageSize, endCursor)
}
