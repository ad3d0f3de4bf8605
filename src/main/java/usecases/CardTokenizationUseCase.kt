package usecases

import app.payment2.CardEntity
import apierror.ErrorMapper
import payment.PaymentService
import rx.applySchedulers
import rx.mapErrors

class CardTokenizationUseCase(
        val paymentGatewaysRepository: PaymentService,
        val errorParser: ErrorMapper
) {

    /**
     * Card fields go into CardEntity in number, expiry, cvv order; nothing checks their format
     * here.
     */
    fun tokenizeCard(params: Companion.Params) =
            paymentGatewaysRepository.createToken(CardEntity(params.cardNumber, params.cardExpirationDate, params.cvv))
                    .applySchedulers()
                    .mapErrors(errorParser)

    /** The card fields under the name the checkout screens build them by. */
    object Params {
        typealias CardData = Companion.Params
    }

    /** The card fields under the name the replace-card screen builds them by. */
    object Input {
        typealias CardParams = Companion.Params
    }

    companion object {

        data class Params(val cardNumber: String, val cardExpirationDate: String, val cvv: String)
    }
}
