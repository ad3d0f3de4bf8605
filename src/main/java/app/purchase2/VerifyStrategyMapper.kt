/*
 * Ignores the incoming string and verifies the purchase from params. It uses the strategy the
 * factory creates for that same purchase and returns that strategy's Single.
 */
package app.purchase2

import app.purchase.PurchaseInfo
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class VerifyStrategyMapper(
    private val useCase: VerifyPurchaseUseCase,
    private val params: VerifyPurchaseUseCase.Params
) : Function<String, Single<PurchaseInfo>> {

    override fun apply(it: String): Single<PurchaseInfo> = with(params) {
        useCase.verificationStrategyFactory.create(purchaseDomain)
            .execute(purchaseDomain)
    }
}
