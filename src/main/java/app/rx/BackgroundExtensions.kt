package app.rx

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** Runs the work on the io scheduler. */
fun <T : Any> Single<T>.runInBackground(): Single<T> = subscribeOn(Schedulers.io())
