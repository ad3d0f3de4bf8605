package subscriptions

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
}
