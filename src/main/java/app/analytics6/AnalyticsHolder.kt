/*
 * Holds one EventTracker instance, exposed as a public read-only property.
 */
package app.analytics6

import app.tracking9.EventTracker

class AnalyticsHolder(val eventTracker: EventTracker) {
    companion object
}
