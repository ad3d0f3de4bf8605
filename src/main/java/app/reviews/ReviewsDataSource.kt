/*
 * Declares a paged reviews read for a course, with a page and a sort order.
 */
package app.reviews

import org.dalririx.courses_core.domain.entities.ReviewsPaginatedResponse
import io.reactivex.rxjava3.core.Single

interface ReviewsDataSource {
    fun getReviews(courseId: Int, page: Int, sortOrder: String): Single<ReviewsPaginatedResponse>
}
