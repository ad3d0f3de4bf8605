package app.reactive

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/** Runs [action] on subscription and emits true once it has run (a link handled), or its error. */
fun singleFromAction(action: () -> Any?): Single<Boolean> = Completable.fromAction { action() }.toSingleDefault(true)

/** Calls [callable] on subscription: its value, or an empty Maybe when it gives null. */
fun <T : Any> maybeFromCallable(callable: () -> T?): Maybe<T> =
    Maybe.defer { callable()?.let { Maybe.just(it) } ?: Maybe.empty() }
