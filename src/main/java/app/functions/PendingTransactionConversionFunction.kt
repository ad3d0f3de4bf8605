package app.functions

import app.purchase.PurchaseInfo
import app.transaction.PendingTransactionRepository
import io.reactivex.rxjava3.functions.Function
import org.dalririx.persistence.persistence.entities.PendingTransactionRealm

/**
 * Step of [PendingTransactionRepository] reading one user's stored purchases ([kind] 18): each
 * record is rebuilt through the repository, in stored order.
 */
class PendingTransactionConversionFunction(
    private val repository: PendingTransactionRepository,
    private val kind: Int,
) : Function<List<PendingTransactionRealm>, List<PurchaseInfo>> {

    override fun apply(transactions: List<PendingTransactionRealm>): List<PurchaseInfo> =
        transactions.map(repository::toDomain)
}
