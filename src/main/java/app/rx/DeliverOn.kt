package app.rx

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

/** Hands the result on to the subscriber on [scheduler]. */
fun <T : Any> Single<T>.deliverOn(scheduler: Scheduler): Single<T> = observeOn(scheduler)
