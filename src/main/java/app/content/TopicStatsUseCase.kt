/*
 * Holds a public TopicApi, an ErrorMapper and a main-thread Scheduler, with Params naming a topic
 * by id.
 */
package app.content

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import apierror.ErrorMapper
import app.remote2.TopicApi

class TopicStatsUseCase(
    val repository: TopicApi,
    private val errorParser: ErrorMapper,
) {
    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()

    data class Params(
        val topicId: Int,
    )
}
