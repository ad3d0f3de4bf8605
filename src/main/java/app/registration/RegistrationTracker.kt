/*
 * Reports a completed sign-up to analytics. Each trackAuthentication call first sends one ACCOUNT
 * event, which uses its own name for Facebook and a generic name otherwise. It then sends a
 * DEFAULT-destination authentication_completed event, followed by a flagged event that carries the
 * sign-up date and time. track simply forwards to trackAuthentication.
 */
package app.registration

import app.analytics.AccountEventStatus
import app.util3.formatDateTime
import analytics.AnalyticsEvents
import analytics.AppDestination
import app.tracking9.EventTracker
import app.util3.RelativeDateFormatter
import java.util.Date

class RegistrationTracker(
    private val eventTracker: EventTracker,
    private val dateUtils: RelativeDateFormatter
) {

    /** The tracker that the screens send their authentication events through. */
    val analytics: EventTracker get() = eventTracker

    fun trackAuthentication(authMethod: String, accountEventStatus: AccountEventStatus) {
        // Facebook gets its own event name and also reports the account event status; the other
        // branch omits the status.
        if (authMethod == FACEBOOK) {
            eventTracker.track(
                event = AnalyticsEvents.ACCOUNT,
                customEventName = "registration_facebook_completed",
                Pair("authentication_method", authMethod),
                Pair("authentication_type", AuthenticationType.sign_up),
                Pair("account_event_status", accountEventStatus.value),
                Pair("is_express_signup", false),
                Pair("is_modal", false)
            )
        } else {
            eventTracker.track(
                event = AnalyticsEvents.ACCOUNT,
                customEventName = "authentication_completed",
                Pair("authentication_method", authMethod),
                Pair("authentication_type", AuthenticationType.sign_up),
                Pair("is_express_signup", false),
                Pair("is_modal", false)
            )
        }

        // This event is sent for every method after the branch, and it uses UserAuthenticationType
        // rather than AuthenticationType.
        eventTracker.track(
            event = AppDestination.DEFAULT, customEventName = "authentication_completed",
            Pair("authentication_method", authMethod),
            Pair("authentication_type", UserAuthenticationType.sign_up),
            Pair("is_express_signup", false),
            Pair("is_modal", false)
        )

        // The current time, formatted by the injected formatter, becomes the sign-up timestamp.
        val properties = arrayOf(Pair("appSignUpDateAt", dateUtils.formatDateTime(Date())))
        // Passes once = true, so whether repeats are dropped depends on EventTracker.
        eventTracker.trackWithFlag(
            event = AppDestination.DEFAULT,
            eventProperties = properties,
            once = true
        )
    }

    /** Tracks an authentication by [authMethod] with its outcome, as [trackAuthentication] does. */
    fun track(authMethod: String, status: AccountEventStatus) = trackAuthentication(authMethod, status)

    companion object {
        // Compared exactly with authMethod, so case matters.
        const val FACEBOOK = "facebook"
    }
}
