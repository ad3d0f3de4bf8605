package app.content

import apierror.ErrorMapper
import app.remote2.CourseContentApi

class PostLikesUseCase(
    private val repository: CourseContentApi,
    private val errorParser: ErrorMapper
) {
    /**
     * Keyed by post id alone, with no page size or cursor.
     */
    data class Params(
        val postId: Int
    )
}
