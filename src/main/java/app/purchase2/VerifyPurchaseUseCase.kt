package app.purchase2

import apierror.ErrorMapper
import app.logging2.Logger2
import app.purchase.PurchaseInfo
import app.purchase.usecase.UseCaseFactory
import app.util.supplier.UserPlusRepository

class VerifyPurchaseUseCase(
    val getUser: UserPlusRepository,
    val verificationStrategyFactory: UseCaseFactory,
    private val errorParser: ErrorMapper,
    private val logger: Logger2
) {

    data class Params(
        val purchaseDomain: PurchaseInfo
    )
}
