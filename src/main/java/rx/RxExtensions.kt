package rx

import apierror.ErrorMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** Subscribes on the io scheduler and delivers on the main thread. */
fun <T : Any> Single<T>.applySchedulers(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Observable<T>.applySchedulers(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Flowable<T>.applySchedulers(): Flowable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Maybe<T>.applySchedulers(): Maybe<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun Completable.applySchedulers(): Completable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** Subscribes on the io scheduler; results arrive on that thread. */
fun <T : Any> Single<T>.asIo(): Single<T> = subscribeOn(Schedulers.io())

/** Replaces each error with the one the app's ErrorMapper makes of it. */
fun <T : Any> Single<T>.mapErrors(mapper: ErrorMapper): Single<T> =
    onErrorResumeNext { Single.error(mapper.mapException(it)) }

fun <T : Any> Observable<T>.mapErrors(mapper: ErrorMapper): Observable<T> =
    onErrorResumeNext { Observable.error(mapper.mapException(it)) }

fun <T : Any> Flowable<T>.mapErrors(mapper: ErrorMapper): Flowable<T> =
    onErrorResumeNext { Flowable.error(mapper.mapException(it)) }

fun Completable.mapErrors(mapper: ErrorMapper): Completable =
    onErrorResumeNext { Completable.error(mapper.mapException(it)) }

/** The same as mapErrors, under the name the user repository calls it by. */
fun <T : Any> Single<T>.mapFlow(mapper: ErrorMapper): Single<T> = mapErrors(mapper)

/** Subscribes on the io scheduler and delivers on the scheduler the caller hands in (a use case's own). */
fun <T : Any> Single<T>.applySchedulers(scheduler: Scheduler): Single<T> = subscribeOn(Schedulers.io()).observeOn(scheduler)
fun <T : Any> Observable<T>.applySchedulers(scheduler: Scheduler): Observable<T> = subscribeOn(Schedulers.io()).observeOn(scheduler)
fun <T : Any> Flowable<T>.applySchedulers(scheduler: Scheduler): Flowable<T> = subscribeOn(Schedulers.io()).observeOn(scheduler)
fun <T : Any> Maybe<T>.applySchedulers(scheduler: Scheduler): Maybe<T> = subscribeOn(Schedulers.io()).observeOn(scheduler)
fun Completable.applySchedulers(scheduler: Scheduler): Completable = subscribeOn(Schedulers.io()).observeOn(scheduler)

/** The same as applySchedulers(scheduler), under the name some view models call it by. */
fun <T : Any> Single<T>.withSchedulers(scheduler: Scheduler): Single<T> = applySchedulers(scheduler)
fun <T : Any> Observable<T>.withSchedulers(scheduler: Scheduler): Observable<T> = applySchedulers(scheduler)
fun <T : Any> Flowable<T>.withSchedulers(scheduler: Scheduler): Flowable<T> = applySchedulers(scheduler)
fun <T : Any> Maybe<T>.withSchedulers(scheduler: Scheduler): Maybe<T> = applySchedulers(scheduler)
fun Completable.withSchedulers(scheduler: Scheduler): Completable = applySchedulers(scheduler)

/** Delivers on the given scheduler and leaves the subscribing thread alone. */
fun <T : Any> Single<T>.observeOnScheduler(scheduler: Scheduler): Single<T> = observeOn(scheduler)
fun <T : Any> Observable<T>.observeOnScheduler(scheduler: Scheduler): Observable<T> = observeOn(scheduler)
fun <T : Any> Flowable<T>.observeOnScheduler(scheduler: Scheduler): Flowable<T> = observeOn(scheduler)
fun <T : Any> Maybe<T>.observeOnScheduler(scheduler: Scheduler): Maybe<T> = observeOn(scheduler)
fun Completable.observeOnScheduler(scheduler: Scheduler): Completable = observeOn(scheduler)

/** The same as observeOnScheduler, under the name some screens call it by. */
fun <T : Any> Single<T>.observeOnThread(scheduler: Scheduler): Single<T> = observeOn(scheduler)
fun <T : Any> Observable<T>.observeOnThread(scheduler: Scheduler): Observable<T> = observeOn(scheduler)
fun <T : Any> Flowable<T>.observeOnThread(scheduler: Scheduler): Flowable<T> = observeOn(scheduler)
fun <T : Any> Maybe<T>.observeOnThread(scheduler: Scheduler): Maybe<T> = observeOn(scheduler)
fun Completable.observeOnThread(scheduler: Scheduler): Completable = observeOn(scheduler)

/** Subscribes on the io scheduler. */
fun <T : Any> Single<T>.subscribeOnIo(): Single<T> = subscribeOn(Schedulers.io())
fun <T : Any> Observable<T>.subscribeOnIo(): Observable<T> = subscribeOn(Schedulers.io())
fun <T : Any> Flowable<T>.subscribeOnIo(): Flowable<T> = subscribeOn(Schedulers.io())
fun <T : Any> Maybe<T>.subscribeOnIo(): Maybe<T> = subscribeOn(Schedulers.io())
fun Completable.subscribeOnIo(): Completable = subscribeOn(Schedulers.io())

/** Subscribes on the io scheduler; the caller picks where results arrive (withSchedulers). */
fun <T : Any> Single<T>.subscribeInBackground(): Single<T> = subscribeOn(Schedulers.io())
fun <T : Any> Observable<T>.subscribeInBackground(): Observable<T> = subscribeOn(Schedulers.io())
fun Completable.subscribeInBackground(): Completable = subscribeOn(Schedulers.io())
