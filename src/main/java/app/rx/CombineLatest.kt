package app.rx

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** The combined loads of a deep link ([source]), run on the io scheduler. */
fun <T : Any> combineLatest(source: Single<T>): Single<T> = source.subscribeOn(Schedulers.io())
