package repository

import app.settings2.User
import app.settings2.UserSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import livemodel.LiveStream

/**
 * Loads one live stream off the main thread and hands it back on it. With [onFailure] set, a
 * failure goes there instead and the Single never emits, so callers subscribe for success alone.
 */
class GetLiveStreamUseCase(
    val repository: LiveStreamRepository,
    val subscribeScheduler: Scheduler = Schedulers.io(),
    val observeScheduler: Scheduler = AndroidSchedulers.mainThread(),
    private val onFailure: ((Throwable) -> Unit)? = null
) {
    fun execute(id: String): Single<LiveStream> {
        val request = repository.getLiveStream(id).subscribeOn(subscribeScheduler).observeOn(observeScheduler)
        val handler = onFailure ?: return request
        return request.onErrorResumeNext { error ->
            handler(error)
            Single.never()
        }
    }
}

/** The feedback questions of a stream; the caller subscribes on [subscribeScheduler] and observes on [observeScheduler]. */
class GetFeedbackQuestionsUseCase(
    val repository: LiveStreamRepository,
    val subscribeScheduler: Scheduler = Schedulers.io(),
    val observeScheduler: Scheduler = AndroidSchedulers.mainThread()
)

/** The signed-in user; [details] asks for the full profile. */
class GetUserUseCase(
    private val userSource: UserSource,
    private val subscribeScheduler: Scheduler = Schedulers.io(),
    private val observeScheduler: Scheduler = AndroidSchedulers.mainThread()
) {
    fun execute(details: Boolean): Single<User> =
        (if (details) userSource.getUserDetails() else userSource.getUser())
            .subscribeOn(subscribeScheduler).observeOn(observeScheduler)
}
