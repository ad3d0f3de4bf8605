/*
 * Logs an ERROR save status keyed by the purchase's transaction id, or by an empty key when that
 * id is null.
 */
package app.purchase2

import io.reactivex.rxjava3.functions.Consumer

class SaveFailureConsumer(
    private val useCase: SavePurchaseUseCase,
    private val params: SavePurchaseUseCase.Params
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        useCase.logger.logTicketStatus(
            params.purchaseDomain.transactionId ?: "",
            "ERROR",
            "Purchase could not be saved in Realm."
        )
    }
}
