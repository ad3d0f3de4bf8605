package subscription2

import app.util.unboxOrZero
import time.TimeProvider
import java.util.concurrent.TimeUnit

object SubscriptionTimeUtils {
    private val TEN_DAYS_MILLIS: Long = TimeUnit.DAYS.toMillis(10)

    /**
     * Calls [onWithinRenewalWindow] with the remaining time when the expiry is at most ten days away,
     * otherwise calls [onOutsideRenewalWindow].
     */
    fun checkRenewalWindow(
        validUntilEpochSeconds: Int?,
        timeProvider: TimeProvider,
        onWithinRenewalWindow: (remainingMillis: Long) -> Unit,
        onOutsideRenewalWindow: () -> Unit
    ) {
        val nowMillis = timeProvider.currentTimeMillis()
        // The 1000L literal makes the product a Long, so large epoch seconds don't overflow Int.
        val validUntilMilliseconds = validUntilEpochSeconds.unboxOrZero() * 1000L
        val remainingMillis = validUntilMilliseconds - nowMillis

        // Exactly ten days counts as within; expired subscriptions give a negative remaining time
        // and also land here.
        if (remainingMillis <= TEN_DAYS_MILLIS) {
            onWithinRenewalWindow(remainingMillis)
        } else {
            onOutsideRenewalWindow()
        }
    }
}
