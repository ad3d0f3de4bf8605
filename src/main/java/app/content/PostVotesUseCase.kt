/*
 * Fetches one page of a post's comments by passing the Params fields to CourseApi.fetchCourses in
 * order: post id, page size, vote count and cursor.
 */
package app.content

import apierror.ErrorMapper
import app.remote2.CourseApi
import app.course.models.CommentsPaginatedResponse
import io.reactivex.rxjava3.core.Single

class PostVotesUseCase(
    private val repository: CourseApi,
    private val errorParser: ErrorMapper
) {
    /** One page of the post's comments (Comments), each with its latest votes. */
    fun getComments(params: Params): Single<CommentsPaginatedResponse> =
        repository.fetchCourses(params.postId, params.firstItems, params.latestVotes, params.endCursor)

    /**
     * firstItems defaults to 12 and latestVotes to 5, but endCursor has no default, so every
     * caller must name where the page starts.
     */
    data class Params(
        val postId: Int,
        val firstItems: Int = 12,
        val latestVotes: Int = 5,
        val endCursor: String
    )
}
