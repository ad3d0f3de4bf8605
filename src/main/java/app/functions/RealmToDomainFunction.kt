package app.functions

import app.purchase.PurchaseInfo
import app.purchase11.PendingTransactionMapper
import io.reactivex.rxjava3.functions.Function
import org.dalririx.persistence.persistence.entities.PendingTransactionRealm

/**
 * Step of [app.transaction.PendingTransactionRepository] reading one stored purchase ([kind] 17):
 * the record is rebuilt as its purchase domain object by [mapper].
 */
class RealmToDomainFunction(
    private val mapper: PendingTransactionMapper,
    private val kind: Int,
) : Function<PendingTransactionRealm, PurchaseInfo> {

    override fun apply(transaction: PendingTransactionRealm): PurchaseInfo = mapper.toDomain(transaction)
}
