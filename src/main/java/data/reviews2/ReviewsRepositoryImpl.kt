/*
 * Serves review pages by passing page, page size and end cursor unchanged to the remote source and
 * returning its Single as is.
 */
package data.reviews2

import app.reviews.ReviewsDataSource
import data.reviews.ReviewsRemoteSource
import org.dalririx.courses_core.domain.entities.ReviewsPaginatedResponse
import io.reactivex.rxjava3.core.Single

class ReviewsRepositoryImpl(private val remoteDataSource: ReviewsRemoteSource) : ReviewsDataSource {
    override fun getReviews(page: Int, pageSize: Int, endCursor: String): Single<ReviewsPaginatedResponse> =
        remoteDataSource.fetchReviews(page, pageSize, endCursor)
}
