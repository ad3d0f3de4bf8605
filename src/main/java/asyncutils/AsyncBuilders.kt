package asyncutils

import app.reactive.maybeFromCallable
import app.reactive.singleFromAction
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/** Runs [action] on subscription and emits true once it has run. */
fun asyncFeed(action: () -> Any?): Single<Boolean> = singleFromAction(action)

/** Calls [callable] on subscription: its value, or an empty Maybe when it gives null. */
fun <T : Any> async(callable: () -> T?): Maybe<T> = maybeFromCallable(callable)
