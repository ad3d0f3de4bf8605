package data

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.Completable

/**
 * storeAll saves a list of T; clear reads back every stored T.
 */
interface ItemStore<T> {
    fun storeAll(list: ArrayList<T>): Single<*>
    fun getSession(): Completable
    fun clear(): Single<List<T>>
}
