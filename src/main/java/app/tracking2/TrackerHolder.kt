package app.tracking2

import app.tracking9.EventTracker

/**
 * Holds one EventTracker, fixed at construction.
 */
class TrackerHolder(
    val tracker: EventTracker
) {
    companion object
}
