package app.firstopen

import app.tracking9.EventTracker
import app.util3.RelativeDateFormatter
import app.util3.formatDateTime
import analytics.AppDestination
import java.util.Date
import onboarding.FirstOpenHolder
import onboarding.OpenCountHolder
import app.storage4.KeyValueStorage
import app.storage4.MarketingStore

/**
 * Only holds its collaborators; no behaviour is defined here.
 */
class AppOpenTracker(
    val firstOpenController: FirstOpenHolder,
    val eventTracker: EventTracker,
    val dateUtils: RelativeDateFormatter,
    val openCountController: OpenCountHolder,
    val localStorage: KeyValueStorage
) {

    /** The first-open flag's holder, as the splash screen reads it. */
    val firstOpenRepository: FirstOpenHolder get() = firstOpenController

    /** The store that counts the app's openings. */
    val marketingStore: MarketingStore get() = openCountController.openCountStorage

    /** Formats the dates sent as user attributes. */
    val dateFormatter: RelativeDateFormatter get() = dateUtils

    /** The app's first launch: its date is stored once as a user attribute. */
    fun onFirstOpen() {
        eventTracker.trackWithFlag(AppDestination.DEFAULT, arrayOf("appFirstOpenAt" to dateUtils.formatDateTime(Date())), true)
    }

    companion object {
        /**
         * Zero, as a starting count.
         */
        const val initialCount = 0
    }
}
