package app.transaction

import app.purchase.PurchaseInfo
import Da.o_2
import ra.b_2

/**
 * Storage of pending purchases, looked up by transaction id or by user id.
 */
interface PendingTransactionDataSource {
    fun save(purchase: PurchaseInfo): o_2<*>
    fun getById(transactionId: String): o_2<*>
    fun getAll(): o_2<*>
    fun getByUserId(userId: String): o_2<*>
    fun deleteByIds(transactionsIds: List<String>): b_2
    fun deleteById(purchaseId: String): b_2
}
