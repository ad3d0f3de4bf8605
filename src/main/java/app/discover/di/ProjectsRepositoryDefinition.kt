package app.discover.di

import app.courses.api.CourseRepository
import app.courses6.CoursesDependencies
import apierror.ErrorMapper

/**
 * Builds CoursesDependencies from the course repository and the error mapper, in that order.
 */
val ProjectsRepositoryDefinition: xu.a_2.(uu.a_2) -> CoursesDependencies = {
    CoursesDependencies(
        a(null, CourseRepository::class, null),
        a(null, ErrorMapper::class, null)
    )
}
