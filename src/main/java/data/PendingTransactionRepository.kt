/*
 * Declares an Rx contract over PendingTransactionRealm records: saving one, removing by id or key,
 * clearing, and string lookups, with results typed as T, as lists of the entity, or as bare
 * completion.
 */
package data

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import org.dalririx.persistence.persistence.entities.PendingTransactionRealm
import io.reactivex.rxjava3.core.Completable

interface PendingTransactionRepository<T> {
    fun findPending(p: String): Completable
    fun removeById(p: String): Single<List<PendingTransactionRealm>>
    fun removeByKey(p: String): Single<T>
    fun savePending(p: PendingTransactionRealm): Single<T>
    fun clearPending(): Single<List<PendingTransactionRealm>>
    fun queryPending(list: List<String>): Completable
}
