package app.purchase2

import app.purchase.PurchaseInfo
import io.reactivex.rxjava3.functions.Consumer

class PurchaseVerifiedListener(
    private val useCase: VerifyPurchaseUseCase,
    private val params: VerifyPurchaseUseCase.Params
) : Consumer<PurchaseInfo> {

    /**
     * Only logs, with OK as status; a null transactionId falls back to an empty string.
     */
    override fun accept(domain: PurchaseInfo) {
        useCase.logger.logTicketStatus(
            params.purchaseDomain.transactionId ?: "",
            "OK",
            "Purchase was verified with BE."
        )
    }
}
