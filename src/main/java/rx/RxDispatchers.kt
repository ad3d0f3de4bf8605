package rx

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

/** Delivers the result on [dispatcher]. */
fun <T : Any> Single<T>.withDispatcher(dispatcher: Scheduler): Single<T> = observeOn(dispatcher)
