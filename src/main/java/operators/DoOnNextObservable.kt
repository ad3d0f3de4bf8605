package operators

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess

/**
 * A single whose value is also handed to a consumer as it passes: RxJava's doOnSuccess operator.
 * Repositories declare their results under this name.
 */
typealias DoOnNextObservable<T> = Single<T>

/**
 * Wraps source so that onSuccess sees each value before the subscriber does.
 */
fun <T : Any> DoOnNextObservable(source: SingleSource<T>, onSuccess: Consumer<in T>): DoOnNextObservable<T> =
    SingleDoOnSuccess(source, onSuccess)
