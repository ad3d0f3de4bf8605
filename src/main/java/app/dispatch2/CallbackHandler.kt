package app.dispatch2

import app.plus.checkout.PlusCheckoutViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * A callback switched on [kind]; [target] must have the type that kind casts to.
 * Kind 12: the checkout's order request was subscribed to, so the checkout shows its loading.
 */
class CallbackHandler(@JvmField val target: Any?, @JvmField val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // Kind 2: the manage screen's plans were loaded again (or failed to), and its rows show it.
            @Suppress("UNCHECKED_CAST")
            2 -> (target as app.subscription.upgrade.PlanSubscriptionViewModel)
                .onPlanSubscriptionLoaded(value as app.content3.Result<app.domain.model.SubscriptionDetails>)
            12 -> (target as PlusCheckoutViewModel).setLoading(true)
        }
    }
}
