/*
 * Koin factory lambda that assembles an ApolloCourseRepository from eleven dependencies pulled out
 * of the scope: the Apollo client, the country currency store, two course services and seven
 * mappers. Each is resolved by type with no injection parameters, and the named arguments make the
 * order of the lines irrelevant. If any of the eleven has no matching definition, Koin throws when
 * this factory runs, not when the module is declared.
 */
package app.di14

import app.course.mapper3.ApolloCourseRepository
import app.course.mapping.AdditionalInfoCourseMapper
import app.course.mapping2.ApolloCourseMapper
import app.course.mapping2.CourseMapperHolder
import app.course.mapping2.CoursesMapperFactory
import app.course.mapping2.CoursesPaginatedResponseMapper
import app.course.mapping.SelvoLiaMapper
import app.course.mapping2.TimestampMapperHolder
import app.storage4.CountryCurrencyStore
import org.dalririx.courses_core.data.service.CourseService
import org.dalririx.courses_core.data.service.NewCoursesService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import com.apollographql.apollo3.ApolloClient

/**
 * Only CourseService is looked up with a qualifier, "api", which is the same qualifier
 * ProvideCourseServiceApi uses when it fetches its Retrofit. An unqualified CourseService
 * definition would not satisfy this lookup.
 */
val ProvideCourseListUseCases = {
        scope: Scope, it: ParametersHolder ->
    ApolloCourseRepository(
        apolloClient = scope.get(ApolloClient::class, null, null),
        currencyStorage = scope.get(CountryCurrencyStore::class, null, null),
        service = scope.get(NewCoursesService::class, null, null),
        courseService = scope.get(CourseService::class, StringQualifier("api"), null),
        searchCoursesResponseToCourseDomainMapper = scope.get(CoursesMapperFactory::class, null, null),
        searchCoursesResponseToPaginatedCourseMapper = scope.get(CoursesPaginatedResponseMapper::class, null, null),
        courseToUnitCompleteResponseToDomainMapper = scope.get(AdditionalInfoCourseMapper::class, null, null),
        coursesByUserIdWithCompletionDataFromApolloToCourseDomain = scope.get(SelvoLiaMapper::class, null, null),
        additionalInfoCourseFromApolloMapper = scope.get(TimestampMapperHolder::class, null, null),
        selvoLiaFromApolloMapper = scope.get(ApolloCourseMapper::class, null, null),
        paginatedCourseToDomainMapper = scope.get(CourseMapperHolder::class, null, null))
}
