package data

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.Completable

/**
 * saveAll saves a list of T; getAll reads back every stored T.
 */
interface ItemStore<T> {
    fun saveAll(list: List<T>): Single<List<T>>
    fun deleteAll(): Completable
    fun getAll(): Single<List<T>>
}
