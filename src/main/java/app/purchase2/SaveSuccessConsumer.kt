/*
 * Logs an OK save status keyed by the purchase's transaction id, or by an empty key when null,
 * whatever Boolean arrives.
 */
package app.purchase2

import io.reactivex.rxjava3.functions.Consumer

class SaveSuccessConsumer(
    private val useCase: SavePurchaseUseCase,
    private val params: SavePurchaseUseCase.Params
) : Consumer<Boolean> {

    override fun accept(success: Boolean) {
        useCase.logger.logTicketStatus(
            params.purchaseDomain.transactionId ?: "",
            "OK",
            "Purchase was saved in Realm."
        )
    }
}
