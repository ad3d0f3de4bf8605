package operators

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess

/**
 * Chains [step] after [source]: each value goes to step before the subscriber sees it (RxJava's
 * doOnSuccess operator).
 */
fun <T : Any> ChainedSingle(source: SingleSource<T>, step: Consumer<in T>): Single<T> =
    SingleDoOnSuccess(source, step)
