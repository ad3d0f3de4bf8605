package rxcallbacks

import app.paging.Labeled
import app.domain.model.PlanPrice
import app.payment2.PaymentGatewayType
import app.payment2.PaymentMethod
import app.plus.checkout.YourPurchaseViewModel
import app.purchase9.SubscriptionViewState
import io.reactivex.rxjava3.functions.Function5

/**
 * Combines the purchase screen's sources (plan, gateways, payment methods, order, refreshed rows)
 * into its state; [kind] picks the combination.
 */
class CombineCallback(private val target: Any, private val kind: Int) :
    Function5<Any, Any, Any, Any, Any, SubscriptionViewState> {

    /** Kind 8 ([YourPurchaseViewModel]): the plan's, saved payment methods' and gateways' rows, or the refreshed rows when there are some. */
    @Suppress("UNCHECKED_CAST")
    override fun apply(plan: Any, gateways: Any, paymentMethods: Any, checkout: Any, refreshed: Any): SubscriptionViewState =
        when (kind) {
            8 -> (target as YourPurchaseViewModel).toState(
                plan as PlanPrice,
                gateways as List<PaymentGatewayType>,
                paymentMethods as List<PaymentMethod>,
                refreshed as List<Labeled>
            )
            else -> throw IllegalStateException("CombineCallback kind $kind combines nothing")
        }
}
