/*
 * Contract for loading a cursor-based page of reviews for one course.
 */
package data.reviews

import io.reactivex.rxjava3.core.Single
import org.dalririx.courses_core.domain.entities.ReviewsPaginatedResponse

interface ReviewsRemoteSource {
    fun fetchReviews(courseId: Int, first: Int, endCursor: String): Single<ReviewsPaginatedResponse>
}
