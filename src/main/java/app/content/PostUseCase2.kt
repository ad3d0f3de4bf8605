/*
 * Wraps two CourseContentApi calls for a post named by topic id and post id. Each call becomes a
 * result flow, with errors mapped through ErrorMapper.
 */
package app.content

import apierror.ErrorMapper
import app.remote2.CourseContentApi
import rx.toResult
import rx.toResultFlow

class PostUseCase2(
    private val repository: CourseContentApi,
    private val errorParser: ErrorMapper,
) {
    /**
     * Calls repository.deleteContent with the topic id and post id, then applies toResult and
     * toResultFlow.
     */
    fun getPost(params: Params) =
        repository.deleteContent(
            topicId = params.topicId,
            id = params.postId,
        )
            .toResult()
            .toResultFlow(errorParser)

    /**
     * Calls repository.deleteReview with the same two ids, then applies the same two conversions.
     */
    fun getPostSummary(params: Params) =
        repository.deleteReview(
            topicId = params.topicId,
            id = params.postId,
        )
            .toResult()
            .toResultFlow(errorParser)


    data class Params(
        val topicId: Int,
        val postId: Int,
    )

    /** A post of a topic, as the screens name the post to like or unlike. */
    data class PostParams(
        val topicId: Int,
        val postId: Int,
    )
}
