/*
 * Koin definition that builds CarouselDependencies from a UserPlusRepository and a
 * CourseLocalSource, both resolved without qualifiers and passed in constructor order.
 */
package app.discover.di

import app.courses.datasource.CourseLocalSource
import app.util.supplier.UserPlusRepository
import discover.carousels.CarouselDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ProjectsStoreDefinition: Scope.(ParametersHolder) -> CarouselDependencies = {
    CarouselDependencies(
        get(UserPlusRepository::class, null, null),
        get(CourseLocalSource::class, null, null)
    )
}
