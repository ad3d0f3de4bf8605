/*
 * Serves paged comment queries by passing page, page size, sort and cursor unchanged to the paged
 * query factory and returning its Single as is.
 */
package app.sync

import app.course.models.CommentsPaginatedResponse
import app.graphql4.PagedQueryFactory
import app.remote2.CourseApi
import io.reactivex.rxjava3.core.Single

class CommentPageRepository(private val remoteDataSource: PagedQueryFactory)  :
        CourseApi {
    override fun fetchCourses(page: Int, perPage: Int, sort: Int, afterCursor: String): Single<CommentsPaginatedResponse> {
        return remoteDataSource.queryPage(page, perPage, sort, afterCursor)
    }
}
