package data

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.Completable

/**
 * Three argument-free getters return o_2, and store takes any nullable value.
 */
interface PageStore<T> {
    fun getFirst(): Single<T>
    fun getSession(): Completable
    fun getSecond(): Single<T>
    fun store(p: Any?): Single<T>
    fun getLast(): Single<T>
}
