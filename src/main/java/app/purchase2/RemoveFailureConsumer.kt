/*
 * Logs an ERROR status keyed by the purchase token when removal fails; the throwable's details are
 * not recorded.
 */
package app.purchase2

import io.reactivex.rxjava3.functions.Consumer

class RemoveFailureConsumer(
    private val useCase: RemovePurchaseUseCase,
    private val params: RemovePurchaseUseCase.Params
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        useCase.logger.logTicketStatus(
            params.purchaseToken,
            "ERROR",
            "Purchase could not be removed from Realm."
        )
    }
}
