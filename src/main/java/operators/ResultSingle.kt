package operators

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess

/** A single that carries a request's result; repositories declare their login result under this name. */
typealias ResultSingle<T> = Single<T>

/**
 * Wraps [source] so that [onResult] is handed each result before the subscriber sees it.
 */
fun <T : Any> ResultSingle(source: SingleSource<T>, onResult: Consumer<in T>): ResultSingle<T> =
    SingleDoOnSuccess(source, onResult)
