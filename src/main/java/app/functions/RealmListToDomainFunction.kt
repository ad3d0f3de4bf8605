package app.functions

import app.purchase.PurchaseInfo
import app.purchase11.PendingTransactionMapper
import io.reactivex.rxjava3.functions.Function
import org.dalririx.persistence.persistence.entities.PendingTransactionRealm

/**
 * Step of [app.transaction.PendingTransactionRepository] reading every stored purchase ([kind] 25):
 * each record is rebuilt by [mapper], in stored order.
 */
class RealmListToDomainFunction(
    private val mapper: PendingTransactionMapper,
    private val kind: Int,
) : Function<List<PendingTransactionRealm>, List<PurchaseInfo>> {

    override fun apply(transactions: List<PendingTransactionRealm>): List<PurchaseInfo> =
        transactions.map(mapper::toDomain)
}
