package app.redirect

import Wa.o_2
import app.analytics.AnalyticsEvents
import app.tracking9.EventTracker
import courses.access.EntrySource

internal class RedirectionTracking(
    private val tracker: EventTracker,
) {
    /**
     * Sends deeplink_redirected with the final URL and the destination's name as properties.
     */
    fun trackDeeplinkRedirect(
        finalUrl: String,
        destination: EntrySource,
    ) {
        tracker.track(
            event = AnalyticsEvents,
            eventName = "deeplink_redirected",
            o_2("final_url", finalUrl),
            o_2("destination", destination.name),
        )
    }
}
