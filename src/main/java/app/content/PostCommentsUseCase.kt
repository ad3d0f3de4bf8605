package app.content

import apierror.ErrorMapper
import app.remote2.CourseContentApi

class PostCommentsUseCase(
    private val repository: CourseContentApi,
    private val errorParser: ErrorMapper
) {
    /**
     * Only the post id is needed; no paging cursor or size.
     */
    data class Params(
        val postId: Int
    )
}
