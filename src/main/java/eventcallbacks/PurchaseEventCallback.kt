package eventcallbacks

import androidx.lifecycle.Observer
import app.purchase9.PurchaseCompletion
import org.dalririx.plus.subscription.payment.presentation.ui.YourPurchaseFragment

/** Handles a purchase screen's events; [kind] picks the screen ([target]). */
class PurchaseEventCallback(private val target: Any, private val kind: Int) : Observer<PurchaseCompletion> {

    /** Kind 10 ([YourPurchaseFragment]): the checkout pays the order with the chosen method's token or nonce and medium. */
    override fun onChanged(value: PurchaseCompletion) {
        when (kind) {
            10 -> when (value) {
                is PurchaseCompletion.CompletePurchase ->
                    (target as YourPurchaseFragment).purchaseViewModel.submitPayment(value.paymentMethodToken, value.paymentMethodNonce, value.mediumType)
            }
            else -> throw IllegalStateException("PurchaseEventCallback kind $kind handles no event")
        }
    }
}
