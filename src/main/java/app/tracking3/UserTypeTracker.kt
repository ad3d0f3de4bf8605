package app.tracking3

import app.tracking9.EventTracker
import app.trackingtargets.AnalyticsEvents
import app.trackingtargets.AppDestination
import Wa.o_2

class UserTypeTracker constructor(
    val eventTracker: EventTracker
) {

    /**
     * Sends the same list twice, once to AnalyticsEvents and once to AppDestination, each under
     * its own parameter key.
     */
    fun trackUserType(userTypes: List<String>) {
        eventTracker.trackWithFlag(
            AnalyticsEvents.USER_TYPE,
            arrayOf(o_2("user_type", userTypes)), true
        )
        eventTracker.trackWithFlag(
            AppDestination.USER_TYPE,
            arrayOf(o_2("appUserType", userTypes)), true
        )
    }
}
