package app.remote2

import app.course.models.CommentsPaginatedResponse
import io.reactivex.rxjava3.core.Single

/**
 * Every call returns one page as Single; which slice comes back depends on page and pageSize.
 */
interface CourseApi {
    fun fetchCourses(page: Int, pageSize: Int, sortOrder: Int, timeframe: String): Single<CommentsPaginatedResponse>
}
