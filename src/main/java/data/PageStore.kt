package data

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.Completable

/**
 * Three argument-free getters read numbers from the stored T, and store saves one T.
 */
interface PageStore<T> {
    fun getFirst(): Single<Int?>
    fun getSession(): Completable
    fun getSecond(): Single<List<Int>>
    fun store(p: T): Single<T>
    fun getLast(): Single<Int?>
}
