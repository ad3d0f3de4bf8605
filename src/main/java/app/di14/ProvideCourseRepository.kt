/*
 * Koin factory lambda that builds a LessonTracker from the scope's EventTracker and
 * TrackingRepository, both resolved by type without a qualifier.
 */
package app.di14

import app.courses.repository.TrackingRepository
import app.tracking9.EventTracker
import app.tracking10.LessonTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ProvideCourseRepository = {
        scope: Scope, it: ParametersHolder ->
    LessonTracker(scope.get(EventTracker::class, null, null), scope.get(TrackingRepository::class, null, null))
}
