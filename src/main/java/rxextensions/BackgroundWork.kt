package rxextensions

import app.content3.Result
import app.rx.asResult as toResult
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import rx.RxUtils

/** Runs the work on the io scheduler, off the main thread. */
fun Completable.completeInBackground(): Completable = subscribeOn(Schedulers.io())

/** The source observed on [scheduler]. */
fun <T : Any> applyScheduler(source: Single<T>, scheduler: Scheduler): Single<T> = RxUtils.applyScheduler(source, scheduler)

/** The source's value as a success, or its error as a failure, so the stream itself never fails. */
fun <T : Any> asResult(source: Single<T>): Single<Result<T>> = source.toResult()
