package app.content

import apierror.ErrorMapper
import app.remote2.CourseContentApi
import io.reactivex.rxjava3.core.Single
import remote2.DataSource

/**
 * What the post screen does to one comment of a post: report it as spam (ReportSpam) or like it
 * (UserVote).
 */
class PostDetailUseCase(
    private val repository: CourseContentApi,
    private val reportSpam: DataSource,
    private val errorParser: ErrorMapper
) {
    /** Reports the comment [PostUseCase2.PostParams.postId] as spam. */
    fun report(params: PostUseCase2.PostParams): Single<Unit> =
        reportSpam.load(params.postId, REPORT_TARGET_TYPE, REPORT_REASON)

    /** Likes the comment [PostUseCase2.PostParams.postId] of the topic. */
    fun vote(params: PostUseCase2.PostParams): Single<*> =
        repository.deleteReview(params.topicId, params.postId)

    companion object {
        private const val REPORT_TARGET_TYPE = "Comment"
        private const val REPORT_REASON = "spam"
    }
}
