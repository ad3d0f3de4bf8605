/*
 * Second step of the Plus checkout: it takes the fetched current order and, on success, completes
 * it through the view model's Checkout use case, paying by Braintree with the chosen medium, promo
 * code and source.
 */
package app.plus.checkout

import app.content3.Result
import app.purchase8.MediumType
import app.purchase8.Order
import app.purchase8.ProviderType
import checkout.Checkout
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class TokenizedOrderMapper<T, R>(
    private val viewModel: PlusCheckoutViewModel,
    private val mediumType: MediumType,
    private val promoCode: String?,
    private val source: String?
) : Function<Result<Order>, SingleSource<Result<Unit>>?>{
    override fun apply(result: Result<Order>): SingleSource<Result<Unit>>? {
        // A failed order lookup is passed on as a Failure with the same error, and checkout is not
        // called, so the caller's failure mapping still applies.
        return when (result) {
            is Result.Success -> {

                val paymentParams = Checkout.Params.PaymentParams(
                    result.value.id,
                    ProviderType.BRAINTREE,
                    mediumType, promoCode, source,
                    null
                )

                viewModel.completeOrder(paymentParams)
            }
            is Result.Failure -> Single.just(Result.Failure(result.error))
        }
    }
}
