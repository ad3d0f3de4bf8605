package subscriptionhandlers

import io.reactivex.rxjava3.functions.Consumer
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity

/**
 * A change of the user's Plus subscription checks again what the purchase button offers.
 * [kind] is the landing's branch id (5).
 */
class SubscriptionStatusHandler(private val activity: MiveRoActivity, private val kind: Int) : Consumer<Boolean> {
    override fun accept(isSubscribed: Boolean) {
        activity.binding.purchaseButton.refreshPurchaseAvailability()
    }
}

/** Logs a failed subscription status stream. [kind] is the landing's branch id (3). */
class SubscriptionErrorHandler(private val activity: MiveRoActivity, private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        activity.logger.logError("MiveRoActivity", error.stackTraceToString())
    }
}
