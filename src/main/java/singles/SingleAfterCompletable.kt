package singles

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/** Runs [first] and, once it completes, emits the value of [then]. */
fun <T : Any> SingleAfterCompletable(then: Single<T>, first: Completable): Single<T> = first.andThen(then)
