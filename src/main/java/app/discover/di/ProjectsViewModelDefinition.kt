package app.discover.di

import app.courses.api.CourseRepository
import app.courses6.BatchSender
import app.courses6.CoursePurchaseDependencies
import app.storage4.CountryCurrencyStore
import apierror.ErrorMapper

/**
 * Supplies the four dependencies of CoursePurchaseDependencies. The argument order follows its
 * constructor.
 */
val ProjectsViewModelDefinition: xu.a_2.(uu.a_2) -> CoursePurchaseDependencies = {
    CoursePurchaseDependencies(
        a(null, CourseRepository::class, null),
        a(null, CountryCurrencyStore::class, null),
        a(null, ErrorMapper::class, null),
        a(null, BatchSender::class, null)
    )
}
