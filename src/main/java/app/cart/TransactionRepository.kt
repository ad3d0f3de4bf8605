/*
 * Adapts OpenTransactionDataSource to PlanDataSource: each method forwards its argument to the
 * matching save, delete or get call, with no caching or mapping.
 */
package app.cart

import app.plan.contract.PlanDataSource
import app.purchase8.OpenTransaction
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import checkout.order.OpenTransactionDataSource

class TransactionRepository(
    private val openTransactionDataSource: OpenTransactionDataSource
) : PlanDataSource {

    override fun savePlan(openTransaction: OpenTransaction): Completable {
        return openTransactionDataSource.saveOpenTransaction(openTransaction)
    }

    override fun deletePlan(id: String): Completable {
        return openTransactionDataSource.deleteOpenTransaction(id)
    }

    /**
     * Returns the open transaction stored under id, as the source yields it.
     */
    override fun fetchPlans(id: String): Single<OpenTransaction> {
        return openTransactionDataSource.getOpenTransaction(id) as Single<OpenTransaction>
    }
}
