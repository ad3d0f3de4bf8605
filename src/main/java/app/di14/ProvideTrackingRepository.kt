/*
 * Koin factory lambda that builds a TrackingRepositoryImpl from whatever definition the scope
 * binds to the CourseRepository type.
 */
package app.di14

import app.course.data.CourseRepository
import app.courses.repository.TrackingRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ProvideTrackingRepository = {
            scope: Scope, it: ParametersHolder ->
        TrackingRepositoryImpl(scope.get(CourseRepository::class, null, null))
    }
