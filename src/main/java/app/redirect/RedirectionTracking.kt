/*
 * Reports redirect outcomes to the event tracker as custom analytics events, each carrying the
 * final URL plus either the link source or the deeplink destination.
 */
package app.redirect

import kotlin.Pair
import analytics.AnalyticsEvents
import app.tracking9.EventTracker
import courses.access.EntrySource
import courses.access.LinkSource

class RedirectionTracking(
    val analytics: EventTracker,
) {
    /** Sends link_redirected with the final URL and where the link was opened from. */
    fun track(finalUrl: String, source: LinkSource) {
        analytics.track(
            event = AnalyticsEvents,
            customEventName = "link_redirected",
            Pair("final_url", finalUrl),
            Pair("source", source.trackingName),
        )
    }

    /**
     * Sends deeplink_redirected with the final URL and the destination's name.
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
