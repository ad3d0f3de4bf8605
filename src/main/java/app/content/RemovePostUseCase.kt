package app.content

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import apierror.ErrorMapper
import app.remote2.CourseContentApi

/**
 * Removes a post through CourseContentApi, with errorParser for failures.
 */
class RemovePostUseCase(
    private val postRepository: CourseContentApi,
    private val errorParser: ErrorMapper,
) {
    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()
    /** The repository under the name its callers read it by. */
    val repository: CourseContentApi get() = postRepository

    /**
     * All three ids are required; none has a default.
     */
    data class RemovePostParams(
        val topicId: Int,
        val parentId: Int,
        val postId: Int,
    )
}
