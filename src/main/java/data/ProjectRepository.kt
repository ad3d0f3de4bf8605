package data

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.Completable

/**
 * Every result carries the element type T, except getSession, which returns g_2.
 */
interface ProjectRepository<T> {
    fun buildRequest(list: List<T>): Single<T>
    fun getSession(): Completable
    fun findByKey(p: String): Single<T>
    fun loadAll(): Single<T>
    fun filterItems(list: List<T>): Single<T>
    fun convert(p: Any?, q: Boolean): Single<T>
    fun mergeWith(list: List<T>, x: Map<String, Any>): Single<T>
}
