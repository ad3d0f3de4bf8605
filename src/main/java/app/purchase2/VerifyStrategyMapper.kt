package app.purchase2

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class VerifyStrategyMapper(
    private val useCase: VerifyPurchaseUseCase,
    private val params: VerifyPurchaseUseCase.Params
) : Function<String, Single<Boolean>> {

    /**
     * The emitted user id only triggers verification; the strategy created for purchaseDomain
     * verifies that same purchase.
     */
    override fun apply(it: String): Single<Boolean> = with(params) {
        useCase.verificationStrategyFactory.create(purchaseDomain)
            .verify(purchaseDomain)
    }
}
