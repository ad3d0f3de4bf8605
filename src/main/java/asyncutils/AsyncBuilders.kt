package asyncutils

import app.reactive.maybeFromCallable
import app.reactive.singleFromAction
import io.reactivex.rxjava3.core.Single

/** Runs [action] on subscription and emits true once it has run. */
fun asyncFeed(action: () -> Any?): Single<Boolean> = singleFromAction(action)

/** Calls [callable] on subscription and emits its value; null fails the Single with NoSuchElementException. */
fun <T : Any> async(callable: () -> T?): Single<T> = maybeFromCallable(callable)
