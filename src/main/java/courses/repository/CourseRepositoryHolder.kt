/*
 * Pairs a reviews data source with an error mapper. Params carries a course id, a page size
 * defaulting to 12, and a required end cursor.
 */
package courses.repository

import app.reviews.ReviewsDataSource
import apierror.ErrorMapper

class CourseRepositoryHolder(
    val repository: ReviewsDataSource,
    val errorParser: ErrorMapper
) {
    data class Params(
        val courseId: Int,
        val firstItems: Int = 12,
        val endCursor: String
    )
}
