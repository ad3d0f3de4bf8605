package data

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * save takes a T, while get takes an Int.
 */
interface ItemAccessor<T> {
    fun save(p: T): Single<T>
    fun get(p: Int): Single<T>
}
