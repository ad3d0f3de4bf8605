/*
 * Observes a subscription view state and mirrors it onto the screen that kind picks. Only kind 8
 * is handled: the target is cast to YourPurchaseFragment, a Ready or Success state sends its rows
 * to the list's ItemAdapter and sets the buy button's visibility from its flag, while Hidden and
 * Visible change only the button. A state arriving for any other kind throws.
 */
package fragmentcallbacks

import android.view.View
import androidx.lifecycle.Observer
import app.purchase9.Hidden
import app.purchase9.Ready
import app.purchase9.Success
import app.purchase9.SubscriptionViewState
import app.purchase9.Visible
import org.dalririx.plus.subscription.payment.presentation.ui.YourPurchaseFragment
import ui.list.ItemAdapter

/** Shows a screen's state; [kind] picks the screen ([target]). */
class StateCallback(private val target: Any, private val kind: Int) : Observer<SubscriptionViewState> {

    /** Kind 8 ([YourPurchaseFragment]): the rows go to the list and the buy button shows as the state says. */
    override fun onChanged(value: SubscriptionViewState) {
        when (kind) {
            8 -> {
                val fragment = target as YourPurchaseFragment
                val button = fragment.binding.blockTemp
                when (value) {
                    is Ready -> {
                        (fragment.binding.list.adapter as? ItemAdapter)?.submit(value.renderables)
                        // When the list's adapter is not an ItemAdapter, the rows are skipped but
                        // the button is still set.
                        button.visibility = if (value.isBuySubscriptionVisible) View.VISIBLE else View.GONE
                    }
                    is Success -> {
                        (fragment.binding.list.adapter as? ItemAdapter)?.submit(value.renderables)
                        button.visibility = if (value.isBuySubscriptionVisible) View.VISIBLE else View.GONE
                    }
                    Hidden -> button.visibility = View.GONE
                    Visible -> button.visibility = View.VISIBLE
                }
            }
            else -> throw IllegalStateException("StateCallback kind $kind shows no state")
        }
    }
}
