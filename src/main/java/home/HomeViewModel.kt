package home

import analytics.AnalyticsEvents
import app.tracking9.EventTracker
import base.BaseViewModel

/**
 * The home screen's view model: once it knows whether the user is signed in, [userTracker] records the user's
 * status, and a signed-in user gets [onUserLoggedIn].
 */
class HomeViewModel(val userTracker: UserTracker, val countryProvider: CountryProvider) : BaseViewModel() {

    /** Whether the signed-in user's hook has run. */
    var isUserLoggedIn = false
        private set

    fun onUserLoggedIn() {
        isUserLoggedIn = true
    }

    /** Tracks the user's status. */
    class UserTracker(val analytics: EventTracker) {
        fun setStatuses(statuses: List<String>) {
            analytics.setProperties(AnalyticsEvents, arrayOf("user_status" to statuses.joinToString()), true)
        }
    }

    /** Gives the user's country code. */
    fun interface CountryProvider {
        fun getCountryCode(): String
    }
}
