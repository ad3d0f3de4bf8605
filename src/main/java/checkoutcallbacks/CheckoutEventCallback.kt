package checkoutcallbacks

import androidx.lifecycle.Observer
import app.purchase9.NonceResult
import org.dalririx.plus.subscription.payment.presentation.ui.YourPurchaseFragment

/** Handles the checkout's payment method results; [kind] picks the screen ([target]). */
class CheckoutEventCallback(private val target: Any, private val kind: Int) : Observer<NonceResult> {

    /**
     * Kind 13 ([YourPurchaseFragment]): a new payment method is handed to the purchase's items; a gateway that gave
     * none (a failed tokenisation) opens the screen's error dialog.
     */
    override fun onChanged(value: NonceResult) {
        when (kind) {
            13 -> when (value) {
                is NonceResult.Success ->
                    (target as YourPurchaseFragment).paymentViewModel.purchaseItems.onNext(listOf(value.paymentMethodNonce))
                NonceResult.Empty -> (target as YourPurchaseFragment).showErrorDialog()
            }
            else -> throw IllegalStateException("CheckoutEventCallback kind $kind handles no result")
        }
    }
}
