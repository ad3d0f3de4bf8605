package app.payment3

import app.payment2.PaymentMethod
import app.profile.items.PaymentMethodViewHolder
import app.profile.items.UsedPaymentMethodRow

/**
 * Has no constructor parameters; it is built with no arguments.
 */
class UsedPaymentMethodsToRenderableMapper (
) {

    /** One row per payment method the user paid with before; the first one is checked. */
    fun map(methods: List<PaymentMethod>): List<UsedPaymentMethodRow> = methods.mapIndexed { index, method ->
        UsedPaymentMethodRow(method.medium, method.paymentMethodId, index == PaymentMethodViewHolder.DEFAULT_POSITION, method.token, null, method.mediumType)
    }
}
