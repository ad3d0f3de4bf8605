package app.content

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import apierror.ErrorMapper
import app.remote2.CourseContentApi

class TopicPageUseCase(
    val repository: CourseContentApi,
    private val errorParser: ErrorMapper
) {
    /** Where results are delivered: the main thread. */
    val scheduler: Scheduler = AndroidSchedulers.mainThread()
    /**
     * firstItems defaults to 12; endCursor must always be supplied by the caller.
     */
    data class Params(
        val topicId: Int,
        val firstItems: Int = 12,
        val endCursor: String
    )

    /** The same page request, under the names the image grid asks with. */
    data class TopicPageParams(
        val topicId: Int,
        val pageSize: Int = 12,
        val cursor: String
    )
}
