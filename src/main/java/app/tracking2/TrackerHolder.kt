package app.tracking2

import app.tracking9.EventTracker

/**
 * Holds one EventTracker, fixed at construction.
 */
class TrackerHolder(
    val tracker: EventTracker
) {
    /** The same tracker, under the name the blog carousel sends its events through. */
    val analytics: EventTracker get() = tracker

    companion object
}
