package payments

import app.plus.checkout.PlusCheckoutViewModel
import app.purchase8.MediumType
import com.braintreepayments.api.CardNonce

/**
 * Pays the checkout's order with a card that was just added. Bits of [defaults] mark the
 * arguments left at their defaults: bit 0 [promoCode] (no promo code), bit 2 [medium] (a card).
 */
object PaymentNavigator {
    fun navigate(navigator: PlusCheckoutViewModel, promoCode: String?, card: CardNonce, medium: MediumType, defaults: Int) {
        navigator.submitPayment(
            if (defaults and 1 != 0) null else promoCode,
            card.string,
            if (defaults and 4 != 0) MediumType.CREDIT_CARD else medium
        )
    }
}
