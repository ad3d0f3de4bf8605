package app.content

import apierror.ErrorMapper
import app.remote2.CourseContentApi

/**
 * Removes a post through CourseContentApi, with errorParser for failures.
 */
class RemovePostUseCase(
    private val postRepository: CourseContentApi,
    private val errorParser: ErrorMapper,
) {

    /**
     * All three ids are required; none has a default.
     */
    data class RemovePostParams(
        val topicId: Int,
        val parentId: Int,
        val postId: Int,
    )
}
