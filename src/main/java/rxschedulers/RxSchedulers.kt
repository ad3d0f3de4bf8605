package rxschedulers

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import rx.RxUtils

// The scheduler helpers under the names the follow and unfollow clicks import them by.

/** [source] subscribed on the IO scheduler. */
fun <T : Any> subscribeInBackground(source: Single<T>): Single<T> = RxUtils.subscribeInBackground(source)

/** [source] observed on [scheduler]. */
fun <T : Any> observeWith(source: Single<T>, scheduler: Scheduler): Single<T> = source.observeOn(scheduler)
