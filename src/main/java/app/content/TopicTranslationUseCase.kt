package app.content

import apierror.ErrorMapper
import app.remote2.TopicApi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/** Translates a topic into the user's language. */
class TopicTranslationUseCase(
    val repository: TopicApi,
    private val errorParser: ErrorMapper
) {
    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()

    data class TopicTranslationParams(val topicId: Int)
}
