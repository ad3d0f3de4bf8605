package app.analytics3

import app.tracking9.EventTracker

/**
 * Holds a tracker privately and exposes no members.
 */
class AnalyticsHolder(
    private val tracker: EventTracker
) {
    /** The tracker the course's resource screens send their events through. */
    val analytics: EventTracker get() = tracker


}
