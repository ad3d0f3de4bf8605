package usecase

import apierror.ErrorMapper
import app.course.models.PostContentItem
import app.remote2.CourseContentApi

/**
 * Publishes a forum post or a topic's opening post through CourseContentApi, with errorParser for failures.
 */
class CreatePostUseCase(
    private val postRepository: CourseContentApi,
    private val errorParser: ErrorMapper,
) {
    /** The repository under the name its callers read it by. */
    val repository: CourseContentApi get() = postRepository

    /** Maps the backend's failures to the app's errors. */
    val errorMapper: ErrorMapper get() = errorParser

    /** [type] is "Topic" for a topic's opening post, else "Post". */
    data class Params(
        val parentId: Int,
        val topicId: Int,
        val type: String,
        val content: List<PostContentItem>,
    )
}
