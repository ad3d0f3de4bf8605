package subscriptions

import androidx.lifecycle.MutableLiveData
import livedata.SingleLiveEvent
import subscriptions.model.PlanSubscription

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Observable
import session.auth.SessionManager

/**
 * The Plus subscription state of the signed-in user for a screen: [isSubscribed] is the last state
 * its stream has delivered.
 */
class SubscriptionViewModel(private val session: SessionManager) : ViewModel() {

    private var subscribed = false

    /** Emits whether the signed-in user has Plus, each time it changes. */
    fun observeSubscriptionStatus(): Observable<Boolean> =
        session.observeIsSubscribed().doOnNext { subscribed = it }

    fun isSubscribed(): Boolean = subscribed

    /** The plans the user can subscribe to, as last loaded. */
    val plans = MutableLiveData<List<PlanSubscription>>()

    /** One-shot news about the subscription (a purchase just made). */
    val events = SingleLiveEvent<Any>()

    fun showPlans(plans: List<PlanSubscription>) {
        this.plans.value = plans
    }
}
