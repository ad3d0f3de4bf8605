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

val ProvideCourseListUseCases = {
        scope: xu.a_2, it: uu.a_2 ->
    ApolloCourseRepository(
        apolloClient = scope.a(null, O3.b_2::class, null),
        countryCurrencyStore = scope.a(null, CountryCurrencyStore::class, null),
        newCourseService = scope.a(null, NewCoursesService::class, null),
        courseService = scope.a(null, CourseService::class, vu.b_2("api")),
        courseMapperFactory = scope.a(null, CoursesMapperFactory::class, null),
        coursePaginatedMapper = scope.a(null, CoursesPaginatedResponseMapper::class, null),
        additionalInfoMapper = scope.a(null, AdditionalInfoCourseMapper::class, null),
        selvoLiaMapper = scope.a(null, SelvoLiaMapper::class, null),
        timestampMapperHolder = scope.a(null, TimestampMapperHolder::class, null),
        courseMapper = scope.a(null, ApolloCourseMapper::class, null),
        factory = scope.a(null, CourseMapperHolder::class, null))
}
