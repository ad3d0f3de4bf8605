package rxutils

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

/** The shortest time a request takes as the user sees it, so the loading state does not flicker. */
private const val MINIMUM_DURATION_MS = 300L

/** Emits the result no sooner than [MINIMUM_DURATION_MS] after subscription. */
fun <T : Any> Single<T>.withMinimumDuration(): Single<T> =
    Single.zip(this, Single.timer(MINIMUM_DURATION_MS, TimeUnit.MILLISECONDS)) { value, _ -> value }

/** Delivers the result on the use case's (UI) scheduler. */
fun <T : Any> Single<T>.observeOnUi(scheduler: Scheduler): Single<T> = observeOn(scheduler)
