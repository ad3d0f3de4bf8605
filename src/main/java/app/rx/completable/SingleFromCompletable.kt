package app.rx.completable

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/** A Single that runs [source] and, once it completes, emits the value [completionValue] gives. */
fun <T : Any> SingleFromCompletable(source: Completable, completionValue: () -> T): Single<T> =
    source.toSingle { completionValue() }
