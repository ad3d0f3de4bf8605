package rxutils

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** The combined loads of a deep link, run on the io scheduler. */
fun <T : Any> Single<T>.asSingle(): Single<T> = subscribeOn(Schedulers.io())
