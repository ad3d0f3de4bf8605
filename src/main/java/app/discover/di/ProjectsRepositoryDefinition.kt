/*
 * Koin definition that builds CoursesDependencies from the scope's CourseRepository and
 * ErrorMapper, passed positionally in that order.
 */
package app.discover.di

import app.courses.api.CourseRepository
import app.courses6.CoursesDependencies
import apierror.ErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ProjectsRepositoryDefinition: Scope.(ParametersHolder) -> CoursesDependencies = {
    CoursesDependencies(
        get(CourseRepository::class, null, null),
        get(ErrorMapper::class, null, null)
    )
}
