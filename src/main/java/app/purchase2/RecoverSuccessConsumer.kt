/*
 * Logs that the purchase was recovered, keyed by the recovery's transaction id with an empty
 * status; the emitted purchase is not inspected.
 */
package app.purchase2

import app.purchase.PurchaseInfo
import io.reactivex.rxjava3.functions.Consumer

class RecoverSuccessConsumer(
    private val params: PurchaseRecovery.Params,
    private val useCase: PurchaseRecovery
) : Consumer<PurchaseInfo> {

    override fun accept(domain: PurchaseInfo) {
        useCase.logger.logTicketStatus(
            params.transactionId,
            "",
            "Purchase recovered from Realm."
        )
    }
}
