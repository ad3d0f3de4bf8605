package data

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * This is a single-method contract: store saves a value of T and emits it.
 */
interface Store<T> {
    fun store(p: T): Single<T>
}
