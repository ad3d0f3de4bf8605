/*
 * Builds a Koin module that wires the course search, search filter and category screens. Each
 * viewModel block is built per view model request, and each single is created once on its first
 * get and then shared. Data starts at three Retrofit services built from the Retrofit named "api".
 * It passes through repositories bound to the AreaSource, CategorySource and SoftwareSource
 * interfaces, then through wrappers bound as SubscriptionSource and ContentSource. From there it
 * reaches AreaDependencies and SoftwareUseCase, each paired with the ErrorMapper. Koin resolves
 * lazily, so the order of the definitions does not matter. CourseRepository, ErrorMapper,
 * BatchSender, SessionManager and the other types with no definition here must come from another
 * loaded module, or the first get for them throws.
 */
package app.courses.di

import app.course.mapper3.AreaRepository
import app.course.mapping2.CategoryMapper
import app.course.mapper3.AreaSource
import app.course.mapper3.CategoryRepository
import app.course.mapper3.CategorySource
import app.course.mapper3.SoftwareRepository
import app.course.mapper3.SoftwareSource
import app.courses.api.ContentSource
import app.courses.api.CourseRepository
import app.courses.api.SubscriptionSource
import app.courses.search.CategoryCoursesViewModel
import app.courses.search.CourseSearchViewModel
import app.courses.search.CoursesSearchViewModel
import app.courses.search.EmptyStateViewModel
import app.courses.search.SearchFiltersViewModel
import app.courses6.AreaDependencies
import app.courses6.BatchSender
import app.courses6.CategoryDependencies
import app.courses6.SoftwareUseCase
import app.filter.FilterRowMapper
import app.filter.SearchStrings
import app.locale.LocaleProvider
import app.logging2.Logger2
import app.resources.ResourceProvider
import app.resources.ResourceProviderImpl
import app.storage4.StorageHolder
import app.tracking10.LessonTracker
import app.tracking4.AnalyticsTracker
import app.url.ImageUrlResolver
import app.util.supplier.UserPlusRepository
import apierror.ErrorMapper
import courses.data.RemoteCoursesRepository
import courses.data.RemoteDataSourceWrapper
import courses.filters.CourseCardMapper
import courses.filters.FilterViewMapper
import courses.filters.PlaceholderHelper
import courses.search.CategoryCoursesUseCase
import courses.search.CoursesRepositoryOwner
import courses.search.CoursesSearchUseCase
import courses.search.RepositoryErrorHolder
import courses.search.SearchMapperHolder
import org.dalririx.courses_core.data.service.AreaService
import org.dalririx.courses_core.data.service.CategoryService
import org.dalririx.courses_core.data.service.SoftwareService
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import session.auth.SessionManager

/**
 * Must be passed to startKoin together with the modules that supply its outside dependencies.
 */
val coursesModule = module {

    viewModel {
        val fetchCoursesUseCase = get<CoursesSearchUseCase>()
        val categoryDependencies = get<CategoryDependencies>()
        val userPlusRepository = get<UserPlusRepository>()
        val areaDependencies = get<AreaDependencies>()
        val softwareUseCase = get<SoftwareUseCase>()
        val searchMapperHolder = get<SearchMapperHolder>()
        val repositoryErrorHolder = get<RepositoryErrorHolder>()
        val analytics = get<AnalyticsTracker>()
        val applicationUseCase = get<SessionManager>()

        // Arguments are positional, so their order must match the constructor even where it
        // differs from the order of the locals above.
        CoursesSearchViewModel(
            fetchCoursesUseCase,
            categoryDependencies,
            areaDependencies,
            softwareUseCase,
            searchMapperHolder,
            userPlusRepository,
            repositoryErrorHolder,
            analytics,
            applicationUseCase
        )
    }

    viewModel {
        EmptyStateViewModel()
    }

    viewModel {
        val fetchCoursesUseCase = get<CoursesSearchUseCase>()
        val categoryDependencies = get<CategoryDependencies>()
        val userPlusRepository = get<UserPlusRepository>()
        val filterViewMapper = get<FilterViewMapper>()
        val repositoryErrorHolder = get<RepositoryErrorHolder>()
        val analytics = get<AnalyticsTracker>()
        val applicationUseCase = get<SessionManager>()

        // LocaleProvider, Logger2 and CourseCardMapper are resolved inline at the call, not bound
        // to locals.
        CourseSearchViewModel(
            fetchCoursesUseCase,
            userPlusRepository,
            analytics,
            get<LocaleProvider>(),
            get<Logger2>(),
            get<CourseCardMapper>()
        )
    }

    viewModel {
        val areaDependencies = get<AreaDependencies>()
        val softwareUseCase = get<SoftwareUseCase>()
        val categoryDependencies = get<CategoryDependencies>()
        val filterViewMapper = get<FilterViewMapper>()
        val searchStrings = get<SearchStrings>()
        val analytics = get<AnalyticsTracker>()
        val applicationUseCase = get<SessionManager>()

        // Each argument comes from Koin, so every type listed must be resolvable or creating this
        // view model fails.
        SearchFiltersViewModel(
            categoryDependencies,
            get<RepositoryErrorHolder>(),
            get<UserPlusRepository>(),
            analytics,
            get<StorageHolder>(),
            get<LessonTracker>(),
            filterViewMapper,
            applicationUseCase
        )
    }

    // The mapper handed to the category screen's view model and to the category sources.
    single { CategoryMapper() }

    viewModel {
        val fetchCategoryCoursesUseCase = get<CategoryCoursesUseCase>()
        val filterViewMapper = get<FilterViewMapper>()
        val repositoryErrorHolder = get<RepositoryErrorHolder>()

        // Koin infers the type of each untyped get() from the matching constructor parameter.
        // FilterRowMapper is not taken from Koin: each view model builds its own FilterRowMapper
        // from the shared FilterViewMapper's stringProvider.
        CategoryCoursesViewModel(
            get(),
            fetchCategoryCoursesUseCase,
            get(),
            get(),
            get(),
            get(),
            get(),
            FilterRowMapper(filterViewMapper.stringProvider)
        )
    }

    single {
        val contentSource = get<ContentSource>()
        val errorMapper = get<ErrorMapper>()
        val filterViewMapper = get<FilterViewMapper>()
        val placeHolderHelper = get<PlaceholderHelper>()
        val carouselCardMapper = get<CourseCardMapper>()
        val softwareUseCase = get<SoftwareUseCase>()

        // Created once, so every view model that asks for CoursesSearchUseCase shares this
        // instance and its state.
        CoursesSearchUseCase(
            get<BatchSender>(),
            get<CourseRepository>(),
            errorMapper,
        )
    }

    single {
        val contentSource = get<ContentSource>()
        val errorMapper = get<ErrorMapper>()
        val filterViewMapper = get<FilterViewMapper>()
        val carouselCardMapper = get<CourseCardMapper>()
        val placeholderHelper = get<PlaceholderHelper>()

        // The argument order is repository, error mapper, sender, unlike CoursesSearchUseCase,
        // which takes the sender first.
        CategoryCoursesUseCase(
            get<CourseRepository>(),
            errorMapper,
            get<BatchSender>()
        )
    }

    single {
        val errorMapper = get<ErrorMapper>()
        val remoteDataSource = get<CourseRepository>()

        // Pairs the same CourseRepository with the ErrorMapper, as RepositoryErrorHolder below
        // does.
        CoursesRepositoryOwner(remoteDataSource, errorMapper)
    }

    single {
        // The single constructor argument's type is inferred from AnalyticsTracker's parameter.
        AnalyticsTracker(get())
    }

    single {
        val resourceProvider = get<ResourceProvider>()

        // Depends on the ResourceProvider bound further down, which needs the Android context.
        FilterViewMapper(resourceProvider)
    }

    single {
        CourseCardMapper()
    }

    single {
        PlaceholderHelper()
    }

    single {
        val remoteDataSource = get<CourseRepository>()
        val errorMapper = get<ErrorMapper>()

        RepositoryErrorHolder(remoteDataSource, errorMapper)
    }

    // Bound only under AreaSource, so get<AreaRepository>() would not resolve; consumers must ask
    // for the interface.
    single<AreaSource> {
        val areaService = get<AreaService>()

        AreaRepository(areaService)
    }

    single<CategorySource> {
        val categoryService = get<CategoryService>()
        val imageUrlResolver = get<ImageUrlResolver>()

        CategoryRepository(categoryService, imageUrlResolver)
    }

    single<SubscriptionSource> {
        val areaSource = get<AreaSource>()

        // Exposes the AreaSource-backed repository as the SubscriptionSource that AreaDependencies
        // consumes.
        RemoteCoursesRepository(areaSource)
    }

    single {
        val remoteDataSource = get<SubscriptionSource>()
        val errorMapper = get<ErrorMapper>()

        AreaDependencies(remoteDataSource, errorMapper)
    }

    single<SoftwareSource> {
        val softwareService = get<SoftwareService>()

        SoftwareRepository(softwareService)
    }

    single<ContentSource> {
        val remoteDataSource = get<SoftwareSource>()

        // Wraps the SoftwareSource so that SoftwareUseCase and other ContentSource consumers never
        // touch the repository directly.
        RemoteDataSourceWrapper(remoteDataSource)
    }

    single {
        val remoteDataSource = get<ContentSource>()
        val contentSource = get<ErrorMapper>()

        // The second argument is the ErrorMapper, whatever its local is named.
        SoftwareUseCase(remoteDataSource, contentSource)
    }

    single {
        val softwareUseCase = get<FilterViewMapper>()
        val coursesSearchUseCase = get<ErrorMapper>()

        // Its two arguments are the FilterViewMapper and then the ErrorMapper, despite the local
        // names.
        SearchMapperHolder(softwareUseCase, coursesSearchUseCase)
    }

    single {
        val retrofit = get<Retrofit>(named("api"))

        // Retrofit.create returns a proxy implementing the service interface; as a single, there
        // is one proxy per service for the app.
        retrofit.create(SoftwareService::class.java)
    }

    single {
        val retrofit = get<Retrofit>(named("api"))

        // Uses the same "api"-qualified Retrofit, so all three services share its base URL and
        // client setup.
        retrofit.create(AreaService::class.java)
    }

    single {
        val retrofit = get<Retrofit>(named("api"))

        retrofit.create(CategoryService::class.java)
    }

    single<ResourceProvider> {
        val context = androidContext()

        // androidContext() throws if androidContext was not set when Koin started, which breaks
        // every mapper built on ResourceProvider.
        ResourceProviderImpl(context)
    }

    single {
        SearchStrings(
            get<ResourceProvider>()
        )
    }

    // The fully qualified name avoids an import and builds the service on the shared
    // CourseRepository.
    single { search.SearchDataService(get<CourseRepository>()) }

}
