package rxutils

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** The work runs on the io scheduler. */
fun <T : Any> Single<T>.applyIoScheduler(): Single<T> = subscribeOn(Schedulers.io())

/** The result is delivered on the scheduler a validator or use case hands in. */
fun <T : Any> Single<T>.observeOnExecutionThread(scheduler: Scheduler): Single<T> = observeOn(scheduler)

/** The stream a use case hands on as its result flow: the work runs on the io scheduler. */
fun <T : Any> toFlowable(source: Single<T>): Single<T> = source.subscribeOn(Schedulers.io())

/** Runs the work on the io scheduler, under the name the course content calls it by. */
fun <T : Any> Single<T>.subscribeOnIo(): Single<T> = subscribeOn(Schedulers.io())

fun Completable.subscribeOnIo(): Completable = subscribeOn(Schedulers.io())
