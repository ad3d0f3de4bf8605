/*
 * Declares an Rx contract for OpenTransactionRealm records: saving one and deleting by string id
 * each emit a T, while lookupTask only signals completion.
 */
package data

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import org.dalririx.persistence.persistence.entities.OpenTransactionRealm
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter

interface TransactionRepository<T> {
    fun lookupTask(p: String): Completable
    fun saveTransaction(p: OpenTransactionRealm): Single<T>
    fun deleteById(p: String): Single<T>
}
