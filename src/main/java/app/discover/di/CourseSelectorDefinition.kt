/*
 * Koin definition that wires an EventTracker and a TrackingMapper, both unqualified scope lookups,
 * into AmplitudeAnalyticsTracker, ignoring definition parameters.
 */
package app.discover.di

import app.tracking6.AmplitudeAnalyticsTracker
import app.tracking9.EventTracker
import domain.discover.mapping.TrackingMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CourseSelectorDefinition: Scope.(ParametersHolder) -> AmplitudeAnalyticsTracker = {
    AmplitudeAnalyticsTracker(
        get(EventTracker::class, null, null),
        get(TrackingMapper::class, null, null),
    )
}
