package app.reactive

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/** Runs [action] on subscription and emits true once it has run (a link handled), or its error. */
fun singleFromAction(action: () -> Any?): Single<Boolean> = Completable.fromAction { action() }.toSingleDefault(true)

/**
 * Calls [callable] on subscription and emits its value; when it gives null (a link that holds no id), the Single
 * fails with NoSuchElementException.
 */
fun <T : Any> maybeFromCallable(callable: () -> T?): Single<T> =
    Single.fromCallable { callable() ?: throw NoSuchElementException("The callable gave no value") }
