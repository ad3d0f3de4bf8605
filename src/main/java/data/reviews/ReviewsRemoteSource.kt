package data.reviews

import Da.o_2
import org.dalririx.courses_core.domain.entities.ReviewsPaginatedResponse

interface ReviewsRemoteSource {
    /**
     * Cursor paging: first is how many reviews to return after endCursor.
     */
    fun fetchReviews(courseId: Int, first: Int, endCursor: String): o_2<ReviewsPaginatedResponse>
}
