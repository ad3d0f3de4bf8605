/*
 * Puts a list of payment clients behind one handler that shares a BraintreeClient. A
 * browser-switch result from that client goes to the client whose method id equals its request
 * code. PayPal starts go to the first Braintree PayPal client.
 */
package app.checkout2

import app.checkout.PaymentMethod as CheckoutClient
import app.checkout.CheckoutClientHandler
import app.payment2.PaymentGatewayType
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.BrowserSwitchResult
import org.dalririx.base.presentation.activity.BaseActivity

class CheckoutClientGroup(
    val braintreeClient: BraintreeClient,
    val clients: List<CheckoutClient>
) : CheckoutClientHandler {
    override fun isSupported(): Boolean =
        clients.any { it.isAvailable() }
    override fun getPaymentMethods(): List<CheckoutClient> =
        clients

    override fun startPayment(activity: BaseActivity, callback: CheckoutClient.Callback) {
        val request: BrowserSwitchResult? = braintreeClient.deliverBrowserSwitchResult(activity)
        request?.let {
            // The first match wins. If there is no result or no matching client, nothing happens
            // and the callback is not called.
            val client = clients.firstOrNull { it.getMethodId() == request.requestCode }
            client?.requestPayment(it, callback)
        }
    }

    override fun startPaypalPayment(activity: BaseActivity, callback: CheckoutClient.Callback) {
        clients.firstOrNull { it.getPaymentType() == PaymentGatewayType.BRAINTREE_PAYPAL }
            ?.startPayment(activity, callback)
    }
}
