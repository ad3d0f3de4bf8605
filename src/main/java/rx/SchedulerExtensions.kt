package rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Scheduler

/** Work on [scheduler] (see RxUtils.subscribeOnScheduler). */
fun <T : Any> Single<T>.subscribeOnScheduler(scheduler: Scheduler): Single<T> = RxUtils.subscribeOnScheduler(this, scheduler)

fun <T : Any> Observable<T>.subscribeOnScheduler(scheduler: Scheduler): Observable<T> = RxUtils.subscribeOnScheduler(this, scheduler)

/** Results on the main thread (see RxUtils.observeOnMainThread). */
fun <T : Any> Single<T>.observeOnMain(): Single<T> = RxUtils.observeOnMainThread(this)

fun <T : Any> Observable<T>.observeOnMain(): Observable<T> = RxUtils.observeOnMain(this)

/** Results delivered on [scheduler], after the stream's own scheduling. */
fun <T : Any> Single<T>.composeWith(scheduler: Scheduler): Single<T> = observeOn(scheduler)
