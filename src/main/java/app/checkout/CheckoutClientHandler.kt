/*
 * A checkout provider reports whether it is supported, lists its payment methods, and starts
 * either a payment or a PayPal payment.
 */
package app.checkout

import org.dalririx.base.presentation.activity.BaseActivity

interface CheckoutClientHandler {
    fun isSupported(): Boolean
    fun startPayment(activity: BaseActivity, callback: PaymentMethod.Callback)
    fun startPaypalPayment(activity: BaseActivity, callback: PaymentMethod.Callback)
    fun getPaymentMethods(): List<PaymentMethod>
}
