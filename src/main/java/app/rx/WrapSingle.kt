package app.rx

import io.reactivex.rxjava3.core.Single

/** [source] handed on through RxJava's assembly hook, as Single.wrap does. */
fun <T : Any> wrapSingle(source: Single<T>): Single<T> = Single.wrap(source)
