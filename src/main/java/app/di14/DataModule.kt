/*
 * Registers the course and lesson data layer as one Koin module whose bindings are all singletons,
 * each built the first time something requests it and then shared. Every definition resolves its
 * dependencies through get() when it runs, so order inside the block does not matter; what matters
 * is that each requested type is bound in some loaded module. Visited-lesson data flows from a
 * named Store through LocalVisitedLessonSource and VisitedLessonRepositoryImpl into the lesson use
 * cases. Most course use cases share the one CourseRepository and an ErrorMapper.
 */
package app.di14

import app.course.mapper.CourseListRepository
import app.course.mapper.LocalVisitedLessonSource
import app.course.mapper3.NewCoursesProvider
import app.course.mapper3.SelvoLiaSource
import app.course.mapper3.VisitedCourseSource
import app.course.mapper3.VisitedLessonSource
import app.course.mapper3.WorkerIds
import app.course.mapping2.ApolloCourseMapper
import app.course.mapping.CourseMapper
import app.course.mapping2.CourseMapperHolder
import app.course.mapping2.CoursesMapperFactory
import app.course.mapping2.CoursesPaginatedResponseMapper
import app.course.mapping.CoursesRepositoryMapper
import app.course.mapping2.FutureTimestampHolder
import app.course.mapping.ProgressMapper
import app.course.mapping2.TimestampMapperHolder
import app.courses.api.CourseRepository
import app.courses.api.VisitedCourseRepository
import app.courses.api.VisitedLessonRepository
import app.courses6.CategoryDependencies
import app.courses6.CourseByIdDependencies
import app.courses6.CourseLessonUseCase
import app.courses6.CourseLessons
import app.courses6.CourseRepositoryHolder
import app.courses6.CourseUseCase
import app.courses6.CourseUseCaseFactory
import app.courses6.CourseVisitSyncUseCase
import app.courses6.LessonLookupUseCase
import app.courses6.VideoItemUseCase
import app.courses6.VisitedCoursesUseCase
import app.courses6.VisitedLessonUseCase
import app.logging.Logger
import app.operation.ResultProvider
import app.timestamp.FutureTimestampOrNullMapper
import app.tracking10.LessonTracker
import app.courses.repository.TrackingRepository
import app.util3.PriceUtils
import app.util3.RelativeDateFormatter
import apierror.ErrorMapper
import courses.data.CoursesRepositoryImpl
import courses.data.VisitedLessonRepositoryImpl
import data.Store
import org.dalririx.persistence.persistence.entities.VisitedLessonRealm
import org.dalririx.courses_core.domain.entities.NewCourses
import org.dalririx.courses_core.data.service.CourseService
import org.dalririx.courses_core.data.service.NewCoursesService
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module as buildModule
import retrofit2.Retrofit

/**
 * Because the module lives in an object, its definition list is built once, when DataModule is
 * first accessed; no bound instance exists until Koin loads the module and a dependency is
 * resolved.
 */
object DataModule {
    val module: Module = buildModule {
        single<CourseRepository> {
            // The second argument spells out its package because the simple name CourseRepository
            // here means the app.courses.api type. WorkerIds is bound below, but Logger, like the
            // ErrorMapper used by the use cases, is not bound in this module and must come from
            // another loaded one.
            CoursesRepositoryImpl(
                get<CourseListRepository>(),
                get<app.course.mapper.CourseRepository>(),
                get<WorkerIds>(),
                get<Logger>()
            )
        }

        // Passing definition = an object works like the inline block form: Koin invokes that
        // object once to build the singleton.
        single<app.course.mapper.CourseRepository>(definition = CourseListFactory)

        single<WorkerIds>(definition = ProvideSessionRepository)

        single<VisitedCourseSource>(definition = ProvideVisitedCourseRepository)

        single<SelvoLiaSource>(definition = ProvideVisitedSelvoLiaRepository)

        single<CourseListRepository>(definition = ProvideCourseListUseCases)

        single<RelativeDateFormatter>(definition = ProvideCourseCacheFactory)

        single<PriceUtils>(definition = ProvideCourseCacheReader)

        single<VisitedCourseRepository>(definition = ProvideCoursesFilter)

        // The first request for VisitedLessonRepository builds the chain from the outside in: this
        // repository, then its VisitedLessonSource, then the named Store. A failure to resolve the
        // Store therefore surfaces at this request.
        single<VisitedLessonRepository> {
            VisitedLessonRepositoryImpl(
                visitedLessonCacheDataSource = get<VisitedLessonSource>()
            )
        }

        single<VisitedLessonSource> {
            // Koin erases the type argument, so the "visitedLesson" qualifier alone selects
            // this Store. Without a Store bound under that name, resolution fails when this source
            // is first requested.
            val store = get<Store<VisitedLessonRealm>>(named("visitedLesson"))
            LocalVisitedLessonSource(store)
        }

        // These use-case singletons receive the same CourseRepository and ErrorMapper instances,
        // so any state held by those two is seen by all of them.
        single<CourseByIdDependencies> {
            CourseByIdDependencies(
                coursesRepository = get<CourseRepository>(),
                errorParser = get<ErrorMapper>()
            )
        }

        single<VideoItemUseCase> {
            VideoItemUseCase(
                coursesRepository = get<CourseRepository>(),
                errorParser = get<ErrorMapper>()
            )
        }

        single<CourseVisitSyncUseCase> {
            CourseVisitSyncUseCase(
                visitedCoursesRepository = get<VisitedCourseRepository>(),
                coursesRepository = get<CourseRepository>(),
                errorParser = get<ErrorMapper>()
            )
        }

        single<VisitedCoursesUseCase> {
            VisitedCoursesUseCase(
                visitedCoursesRepository = get<VisitedCourseRepository>()
            )
        }

        single<VisitedLessonUseCase> {
            VisitedLessonUseCase(
                visitedLessonRepository = get<VisitedLessonRepository>()
            )
        }

        single<CourseRepositoryHolder> {
            CourseRepositoryHolder(
                coursesRepository = get<CourseRepository>(),
                errorParser = get<ErrorMapper>()
            )
        }

        single<CourseLessonUseCase> {
            CourseLessonUseCase(
                coursesRepository = get<CourseRepository>(),
                lessonRepository = get<VisitedLessonRepository>()
            )
        }

        single<CourseLessons> {
            CourseLessons(
                errorParser = get<ErrorMapper>()
            )
        }

        single<LessonLookupUseCase> {
            LessonLookupUseCase(
                errorParser = get<ErrorMapper>()
            )
        }

        single<CourseUseCaseFactory> {
            CourseUseCaseFactory(
                coursesRepository = get<CourseRepository>(),
                errorParser = get<ErrorMapper>()
            )
        }

        single<NewCoursesService> {
            // This uses the Retrofit instance registered as "dalririx_v2", so the service takes
            // that instance's base URL and converters.
            get<Retrofit>(named("dalririx_v2")).create(NewCoursesService::class.java)
        }

        // The qualifier is part of the binding's key, so consumers must request
        // ResultProvider<NewCourses> with named("allFreshCoursesJson"); an unqualified request
        // does not match this binding.
        val qualifier = named("allFreshCoursesJson")

        single<ResultProvider<NewCourses>>(qualifier) {
            // androidContext() throws unless Koin was started with an Android context, so this
            // provider can only be built after that setup.
            NewCoursesProvider(
                context = androidContext()
            )
        }

        single<ProgressMapper>(definition = CoreDefinitionFactory)

        single<CourseUseCase>(definition = PairedServiceFactory)

        single<CategoryDependencies>(definition = SingleDependencyFactory)

        single<CourseMapper>(definition = EmptyRepositoryFactory)

        single<CoursesRepositoryMapper>(definition = PlainServiceFactory)

        single<CoursesMapperFactory>(definition = ThreeDependencyFactory)

        single<CoursesPaginatedResponseMapper>(definition = DependencyGroupFactory)

        single<FutureTimestampOrNullMapper>(definition = SingleWrapperFactory)

        single<TimestampMapperHolder>(definition = WrappedRepositoryFactory)

        single<ApolloCourseMapper>(definition = WrappedQueryFactory)

        single<FutureTimestampHolder>(definition = ProvideCourseDataStore)

        single<CourseMapperHolder>(definition = ProvideCourseDataSource)

        val qualifier2 = named("api")

        // CourseService is bound only under the "api" qualifier, so an unqualified
        // get<CourseService>() finds no binding from this module.
        single<CourseService>(qualifier2, definition = ProvideCourseServiceApi)

        single<LessonTracker>(definition = ProvideCourseRepository)

        single<TrackingRepository>(definition = ProvideTrackingRepository)

        // This is a third type with the simple name CourseRepository, so it is written with its
        // full package. Koin keys bindings by class, so the three do not replace one another.
        single<app.course.data.CourseRepository>(definition = ProvideRemoteConfigRepository)
    }
}
