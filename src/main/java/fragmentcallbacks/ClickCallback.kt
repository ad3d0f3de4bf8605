package fragmentcallbacks

import android.view.View
import app.profile.items.UsedPaymentMethodRow
import app.purchase9.PurchaseCompletion
import app.purchase9.Ready
import org.dalririx.plus.subscription.payment.presentation.ui.YourPurchaseFragment

/** A screen's click; [kind] picks the screen ([target]) and what the click does. */
class ClickCallback(private val target: Any, private val kind: Int) : (View) -> Unit {

    /**
     * Kind 8 ([YourPurchaseFragment], the buy button): buys with the checked payment method; with
     * none checked the click does nothing.
     */
    override fun invoke(view: View) {
        when (kind) {
            8 -> {
                val viewModel = (target as YourPurchaseFragment).paymentViewModel
                val ready = viewModel.state.value as? Ready ?: return
                val method = ready.items.filterIsInstance<UsedPaymentMethodRow>().firstOrNull { it.isChecked } ?: return
                viewModel.events.value = PurchaseCompletion.CompletePurchase(method.token, method.nonce, method.mediumType)
            }
            else -> throw IllegalStateException("ClickCallback kind $kind handles no click")
        }
    }
}
