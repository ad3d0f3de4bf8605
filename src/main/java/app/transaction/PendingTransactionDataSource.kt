/*
 * Contract for saving purchases and for reading or deleting stored transactions by id, by user or
 * by a list of ids.
 */
package app.transaction

import app.purchase.PurchaseInfo
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

interface PendingTransactionDataSource {
    fun save(purchase: PurchaseInfo): Single<*>
    fun getById(transactionId: String): Single<*>
    fun getAll(): Single<*>
    fun getByUserId(userId: String): Single<*>
    fun deleteByIds(transactionsIds: List<String>): Completable
    fun deleteById(purchaseId: String): Completable
}
