package data

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.Completable

/**
 * Stored entries of type T: single lookups carry T, whole reads and saves carry lists of T.
 */
interface ProjectRepository<T> {
    fun buildRequest(ids: List<String>): Single<*>
    fun deleteAll(): Completable
    fun getById(id: String): Single<T>
    fun getAll(): Single<List<T>>
    fun saveAll(list: List<T>): Single<List<T>>
    fun convert(item: T, flag: Boolean): Single<*>
    fun findAll(list: List<Map<String, String>>, map: Map<String, *>): Single<List<T>>
}
