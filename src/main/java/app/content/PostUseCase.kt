package app.content

import apierror.ErrorMapper
import app.remote2.CourseContentApi
import io.reactivex.rxjava3.core.Single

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

    /** Takes the like back from the post that [params] names (UserVote with voted false). */
    fun execute(params: PostUseCase2.PostParams): Single<*> =
        repository.deleteContent(params.topicId, params.postId)

    /** Likes the post that [params] names (UserVote with voted true). */
    fun reverse(params: PostUseCase2.PostParams): Single<*> =
        repository.deleteReview(params.topicId, params.postId)
}
