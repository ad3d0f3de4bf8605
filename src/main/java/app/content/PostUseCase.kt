package app.content

import apierror.ErrorMapper
import app.remote2.CourseContentApi

class PostUseCase(
    private val repository: CourseContentApi,
    private val errorParser: ErrorMapper
) {
    /**
     * Holds only the post id; there are no paging fields.
     */
    data class Params(
        val postId: Int
    )
}
