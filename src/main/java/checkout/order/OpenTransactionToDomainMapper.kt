/*
 * Rx Function that turns a stored OpenTransactionRealm into the domain OpenTransaction, copying
 * tierId as is and replacing a null orderId with an empty string.
 */
package checkout.order

import app.purchase8.OpenTransaction
import org.dalririx.persistence.persistence.entities.OpenTransactionRealm
import io.reactivex.rxjava3.functions.Function

object OpenTransactionToDomainMapper : Function<OpenTransactionRealm, OpenTransaction> {

    override fun apply(openTransaction: OpenTransactionRealm): OpenTransaction {
        return OpenTransaction(
                tierId = openTransaction.tierId,
                orderId = openTransaction.orderId ?: ""
        )
    }

}
