package app.redirect

import kotlin.Pair
import analytics.AnalyticsEvents
import app.tracking9.EventTracker
import courses.access.EntrySource

class RedirectionTracking(
    val analytics: EventTracker,
) {
    /**
     * Sends deeplink_redirected with the final URL and the destination's name as properties.
     */
    fun trackDeeplinkRedirect(
        finalUrl: String,
        destination: EntrySource,
    ) {
        analytics.track(
            event = AnalyticsEvents,
            customEventName = "deeplink_redirected",
            Pair("final_url", finalUrl),
            Pair("destination", destination.name),
        )
    }
}
