package app.purchase2

import io.reactivex.rxjava3.functions.Consumer

class PurchaseErrorListener(
    private val useCase: VerifyPurchaseUseCase,
    private val params: VerifyPurchaseUseCase.Params
) : Consumer<Throwable> {

    /**
     * Only logs, with ERROR as status and the error's message; the error itself goes on down the
     * chain.
     */
    override fun accept(error: Throwable) {
        useCase.logger.logTicketStatus(
            params.purchaseDomain.transactionId ?: "",
            "ERROR",
            "Purchase could not be verified with BE: ${error.message}"
        )
    }
}
