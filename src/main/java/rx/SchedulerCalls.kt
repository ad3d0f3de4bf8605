package rx

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

/** [source] run on the io threads, its result delivered on [scheduler]. */
fun <T : Any> applySchedulers(source: Single<T>, scheduler: Scheduler): Single<T> = RxUtils.applySchedulers(source, scheduler)
