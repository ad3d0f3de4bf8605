package app.rxoperators

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn

/**
 * A single whose error is turned into a value by a mapper: RxJava's onErrorReturn operator.
 */
typealias ErrorHandlingObservable<T> = Single<T>

/**
 * Wraps source so that an error reaches the subscriber as the value that errorMapper makes of it.
 */
fun <T : Any> ErrorHandlingObservable(source: SingleSource<T>, errorMapper: Function<in Throwable, out T>): ErrorHandlingObservable<T> =
    SingleOnErrorReturn(source, errorMapper, null)
