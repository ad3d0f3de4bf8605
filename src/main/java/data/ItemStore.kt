package data

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.Completable

/**
 * storeAll takes an untyped ArrayList of Any, even though its results are typed by T.
 */
interface ItemStore<T> {
    fun storeAll(list: ArrayList<Any>): Single<T>
    fun getSession(): Completable
    fun clear(): Single<T>
}
