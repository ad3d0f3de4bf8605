package rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** Prepares a stream for the screen: its work runs on the io scheduler. */
fun <T : Any> prepareSingle(source: Single<T>): Single<T> = source.subscribeOn(Schedulers.io())

fun <T : Any> prepareObservable(source: Observable<T>): Observable<T> = source.subscribeOn(Schedulers.io())

/** Delivers a prepared stream's results on the given scheduler. */
fun <T : Any> scheduleSingle(source: Single<T>, scheduler: Scheduler): Single<T> = source.observeOn(scheduler)

fun <T : Any> scheduleObservable(source: Observable<T>, scheduler: Scheduler): Observable<T> = source.observeOn(scheduler)
