package app.discover.di

import app.tracking6.AmplitudeAnalyticsTracker
import app.tracking9.EventTracker
import domain.discover.mapping.TrackingMapper

/**
 * Builds the tracker from an EventTracker and a TrackingMapper, in constructor order.
 */
val CourseSelectorDefinition: xu.a_2.(uu.a_2) -> AmplitudeAnalyticsTracker = {
    AmplitudeAnalyticsTracker(
        a(null, EventTracker::class, null),
        a(null, TrackingMapper::class, null),
    )
}
