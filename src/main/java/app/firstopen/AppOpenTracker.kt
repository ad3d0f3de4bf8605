package app.firstopen

import app.tracking9.EventTracker
import app.util3.RelativeDateFormatter
import onboarding.FirstOpenHolder
import onboarding.OpenCountHolder
import app.storage4.KeyValueStorage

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

    companion object {
        /**
         * Zero, as a starting count.
         */
        const val initialCount = 0
    }
}
