package rx

import apierror.ErrorMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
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
