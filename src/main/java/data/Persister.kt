package data

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * This is a single-method contract: persist saves a value of T and emits it.
 */
interface Persister<T> {
    fun persist(p: T): Single<T>
}
