/*
 * Declares an Rx contract for stored T items: string lookups, an update, a clear-all emitting a
 * list, and paged loading.
 */
package data

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.Completable

interface ContentRepository<T> {
    fun getById(p: String): Completable
    fun findName(p: String): Single<T>
    fun update(item: T): Single<*>
    fun clearAll(): Single<List<T>>
    fun loadPage(p: Int, k: String): Single<List<T>>
}
