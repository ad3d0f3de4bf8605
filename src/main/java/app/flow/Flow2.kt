package app.flow

import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable

/**
 * RxJava's Single that emits what a Callable returns, under the name the shrunk build gave it.
 */
typealias Flow2 = SingleFromCallable<Any?>
