/*
 * Turns any error into a successful result. The throwable is ignored, an UncompletedPurchaseInfo
 * is built from the recovery params, the fallback is logged under the transaction id, and then it
 * is emitted.
 */
package app.purchase2

import app.purchase.PurchaseInfo
import app.purchase.UncompletedPurchaseInfo
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class FallbackPurchaseMapper(
    private val params: PurchaseRecovery.Params,
    private val useCase: PurchaseRecovery
) : Function<Throwable, Single<PurchaseInfo>> {

    override fun apply(throwable: Throwable): Single<PurchaseInfo> {
        with(params) {
            val fallback = UncompletedPurchaseInfo(
                tierId = tierId,
                transactionToken = purchaseToken,
                transactionId = transactionId,
                timestamp = timestamp
            )

            // The message holds the fallback's string form with an empty status; the throwable
            // itself is not recorded.
            useCase.logger.logTicketStatus(
                transactionId,
                "",
                "Creating purchase data with default field: $fallback"
            )

            return Single.just(fallback)
        }
    }
}
