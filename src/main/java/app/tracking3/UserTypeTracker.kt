package app.tracking3

import app.tracking9.EventTracker
import analytics.AnalyticsEvents
import analytics.AppDestination
import kotlin.Pair

class UserTypeTracker constructor(
    val eventTracker: EventTracker
) {

    /** The event tracker, under the names the profile screen reads it by. */
    val analyticsTracker: EventTracker get() = eventTracker
    val client: EventTracker get() = eventTracker

    /**
     * Sends the same list twice, once to AnalyticsEvents and once to AppDestination, each under
     * its own parameter key.
     */
    fun trackUserType(userTypes: List<String>) {
        eventTracker.trackWithFlag(
            AnalyticsEvents.USER_TYPE,
            arrayOf(Pair("user_type", userTypes)), true
        )
        eventTracker.trackWithFlag(
            AppDestination.USER_TYPE,
            arrayOf(Pair("appUserType", userTypes)), true
        )
    }

    /** Sends the one user type [userType] (such as "Guest" or "Logged in"), as [trackUserType] does. */
    fun setUserType(userType: String) = trackUserType(listOf(userType))
}
