package app.flow

import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn

/**
 * RxJava's onErrorReturn step on a Single (source, the function that turns an error into a value, or the value),
 * under the name the shrunk build gave it: the flow of a result that an error can't break.
 */
typealias ResultFlow = SingleOnErrorReturn<Any?>
