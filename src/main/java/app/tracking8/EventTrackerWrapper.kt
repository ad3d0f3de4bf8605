package app.tracking8

import app.tracking9.EventTracker

/**
 * Same shape as EventsTrackerWrapper; only the property name differs.
 */
class EventTrackerWrapper(val eventTracker: EventTracker) {
    /** The tracker, under the name the my courses view model reads it by. */
    val tracker: EventTracker get() = eventTracker

    /** The tracker, under the name the my courses screen tracking reads it by. */
    val client: EventTracker get() = eventTracker
}
