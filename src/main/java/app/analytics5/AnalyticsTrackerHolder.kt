/*
 * Wraps an EventTracker so it can be passed around as one read-only property.
 */
package app.analytics5

import app.tracking9.EventTracker

class AnalyticsTrackerHolder(
    val tracker: EventTracker,
)
