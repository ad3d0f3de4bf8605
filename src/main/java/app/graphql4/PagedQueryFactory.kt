/*
 * Contract for fetching one cursor-based page of comments as a Single.
 */
package app.graphql4

import io.reactivex.rxjava3.core.Single
import app.course.models.CommentsPaginatedResponse

interface PagedQueryFactory {

    fun queryPage(courseId: Int, firstItems: Int, userId: Int, afterCursor: String): Single<CommentsPaginatedResponse>
}
