/*
 * A payment option reports its availability, gateway type and numeric id. It starts a payment from
 * an activity or requests one from a BrowserSwitchResult, answering through Callback: onSuccess
 * with a nonce, or onError with an optional exception and the gateway type.
 */
package app.checkout

import app.payment2.PaymentGatewayType
import com.braintreepayments.api.BrowserSwitchResult
import org.dalririx.base.presentation.activity.BaseActivity
import payment.nonce.PaymentMethodNonce

interface PaymentMethod {
    fun isAvailable(): Boolean
    fun getPaymentType(): PaymentGatewayType
    fun getMethodId(): Int
    fun requestPayment(vcard: BrowserSwitchResult, callback: Callback)
    fun startPayment(activity: BaseActivity, callback: Callback)

    interface Callback {
        fun onError(exception: Exception?, paymentType: PaymentGatewayType)
        fun onSuccess(nonce: PaymentMethodNonce)
    }
}
