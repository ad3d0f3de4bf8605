package app.purchase2

import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs that recovery failed, under the recovery's transaction id with an empty status; the error
 * itself is not recorded.
 */
class RecoverFailureConsumer(
    private val params: PurchaseRecovery.Params,
    private val useCase: PurchaseRecovery
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        useCase.logger.logTicketStatus(
            params.transactionId,
            "",
            "Purchase could not be recovered from Realm."
        )
    }
}
