package status

import app.domain.model.SubscriptionStatus
import io.reactivex.rxjava3.functions.Function

/** Whether the user has a Plus subscription (Subscribed) or not (NotSubscribed). */
object ActiveSubscriptionMapper : Function<SubscriptionStatus, Boolean> {
    override fun apply(status: SubscriptionStatus): Boolean = status is SubscriptionStatus.Subscribed
}
