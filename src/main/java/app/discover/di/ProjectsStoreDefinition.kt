package app.discover.di

import app.courses.datasource.CourseLocalSource
import app.util.supplier.UserPlusRepository
import discover.carousels.CarouselDependencies

/**
 * Builds CarouselDependencies from a UserPlusRepository and a CourseLocalSource, in constructor
 * order.
 */
val ProjectsStoreDefinition: xu.a_2.(uu.a_2) -> CarouselDependencies = {
    CarouselDependencies(
        a(null, UserPlusRepository::class, null),
        a(null, CourseLocalSource::class, null)
    )
}
