/*
 * Starts a payment on the first handler in list order that qualifies. For startCheckout that is
 * isSupported(); for PayPal it is offering a BRAINTREE_PAYPAL method. With no match, nothing
 * happens.
 */
package app.checkout

import app.payment2.PaymentGatewayType
import org.dalririx.base.presentation.activity.BaseActivity

class CheckoutDispatcher(
    val checkoutClientsHandlers: List<CheckoutClientHandler>
) {
    /**
     * Cast to PaymentMethod.Callback once a handler matches, so it must then be non-null and
     * implement that interface, or the cast throws.
     */
    var activity: BaseActivity? = null

    fun startCheckout(activity: BaseActivity) {
        checkoutClientsHandlers
            .firstOrNull { it.isSupported() }
            ?.startPayment(activity, this.activity as PaymentMethod.Callback)
    }

    fun startPaypalCheckout(activity: BaseActivity) {
        checkoutClientsHandlers
            .firstOrNull {
                it.getPaymentMethods()
                    .map { method -> method.getPaymentType() }
                    .contains(PaymentGatewayType.BRAINTREE_PAYPAL)
            }
            ?.startPaypalPayment(activity, this.activity as PaymentMethod.Callback)
    }
}
