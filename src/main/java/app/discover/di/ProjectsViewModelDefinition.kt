/*
 * Koin definition that assembles CoursePurchaseDependencies from four unqualified scope lookups,
 * CourseRepository, CountryCurrencyStore, ErrorMapper and BatchSender, in constructor order; each
 * lookup fails if its type has no binding in the scope.
 */
package app.discover.di

import app.courses.api.CourseRepository
import app.courses6.BatchSender
import app.courses6.CoursePurchaseDependencies
import app.storage4.CountryCurrencyStore
import apierror.ErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ProjectsViewModelDefinition: Scope.(ParametersHolder) -> CoursePurchaseDependencies = {
    CoursePurchaseDependencies(
        get(CourseRepository::class, null, null),
        get(CountryCurrencyStore::class, null, null),
        get(ErrorMapper::class, null, null),
        get(BatchSender::class, null, null)
    )
}
