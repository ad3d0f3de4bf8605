/*
 * Logs an OK removal status keyed by the purchase token whenever a value arrives, whatever the
 * emitted Boolean is.
 */
package app.purchase2

import io.reactivex.rxjava3.functions.Consumer

class RemoveSuccessConsumer(
    private val useCase: RemovePurchaseUseCase,
    private val params: RemovePurchaseUseCase.Params
) : Consumer<Boolean> {

    override fun accept(success: Boolean) {
        useCase.logger.logTicketStatus(
            params.purchaseToken,
            "OK",
            "Purchase was removed from Realm."
        )
    }
}
