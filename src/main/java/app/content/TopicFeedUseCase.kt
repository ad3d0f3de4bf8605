/*
 * Pairs a CourseContentApi and an ErrorMapper with a main-thread scheduler, and defines the Params
 * for one page of a topic's feed.
 */
package app.content

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import apierror.ErrorMapper
import app.remote2.CourseContentApi

class TopicFeedUseCase(
    val repository: CourseContentApi,
    private val errorParser: ErrorMapper
) {
    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()

    /**
     * firstItems defaults to 12, but endCursor must always be given.
     */
    data class Params(
        val topicId: Int,
        val firstItems: Int = 12,
        val endCursor: String
    )

    companion object
}
