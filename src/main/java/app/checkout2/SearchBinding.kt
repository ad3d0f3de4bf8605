package app.checkout2

import app.checkout.PaymentMethod
import app.payment.PayPalCallback as PayPalConfigurationCallback
import app.payment2.PaymentGatewayType
import app.storage3.LocalStorageHolder
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.BrowserSwitchResult
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.PayPalVaultRequest
import org.dalririx.base.presentation.activity.BaseActivity

/**
 * Pays with PayPal through Braintree: opens the PayPal vault flow in the browser and turns its
 * return into a nonce for the callback. The paying activity's class is stored under
 * COMPONENT_NAME_ID, so BraintreeReceiverActivity can hand the browser's return back to it.
 */
class SearchBinding(
    private val braintreeClient: BraintreeClient,
    val storage: LocalStorageHolder
) : PaymentMethod {

    val paymentGatewayType: PaymentGatewayType = PaymentGatewayType.BRAINTREE_PAYPAL

    /** True from the start of a PayPal flow until its result has been handed on. */
    var isAwaitingResult: Boolean = false

    override fun isAvailable(): Boolean = true

    override fun getPaymentType(): PaymentGatewayType = paymentGatewayType

    /** The request code Braintree gives PayPal browser switches. */
    override fun getMethodId(): Int = PAYPAL_REQUEST_CODE

    override fun requestPayment(vcard: BrowserSwitchResult, callback: PaymentMethod.Callback) {
        PayPalClient(braintreeClient).onBrowserSwitchResult(vcard, PayPalCallback(callback, this))
    }

    override fun startPayment(activity: BaseActivity, callback: PaymentMethod.Callback) {
        storage.preferences.putString("COMPONENT_NAME_ID", activity.javaClass.name)
        isAwaitingResult = true
        braintreeClient.getConfiguration(
            PayPalConfigurationCallback(
                PayPalClient(braintreeClient),
                FacebookTokenListener(callback, this),
                activity,
                PayPalVaultRequest()
            )
        )
    }

    companion object {
        const val PAYPAL_REQUEST_CODE = 13591
    }
}
