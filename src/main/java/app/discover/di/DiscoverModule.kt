/*
 * Registers the discover feature's objects with Koin: network services, carousel sources,
 * repositories, mappers, view models and per-screen helpers. Services are built from named
 * Retrofit instances and feed a remote carousel source, while a second repository reads a JSON
 * source; both are handed to a selector registered as the course remote source. Most objects are
 * singletons, and screen helpers are factories or activity-scoped. Koin resolves each definition
 * on its first lookup, so the order of the block does not matter, but a lookup of a type that no
 * loaded module defines fails at that point.
 */
package app.discover.di

import discover.AlertsLocalStorage
import discover.AlertsLocalStorageImpl
import discover.AlertsRepository
import discover.AlertsRepositoryImpl
import discover.AlertsResponseMapper
import discover.AlertParametersMapper
import alerts.AlertRowStyler
import alerts.AlertRowsFactory
import app.download.listeners.PeldeRoListener
import app.analytics5.AnalyticsTrackerHolder
import discover.carousels.CarouselDependencies
import discover.carousels.CarouselPredicates
import app.sections.CarouselTypeNames
import domain.discover.mapping.TrackingMapper
import app.course.mapper3.CategoryRepository
import app.courses.datasource.CourseLocalSource
import app.courses.datasource.CourseRemoteSource
import app.courses6.CoursesDependencies
import discover.DiscoverCarouselSource
import discover.DiscoverCarouselSourceImpl
import discover.DiscoverJsonSource
import discover.DiscoverRepository
import discover.DiscoverRepositoryImpl
import json.JsonSource
import domain.discover.mapping.DiscoverCarouselMapper
import domain.discover.mapping.DiscoverDataObjectToCourseMapper
import domain.discover.mapping.RecentCoursesPageMapper
import app.operation.ResultProvider
import org.dalririx.courses_core.data.service.CategoryService
import org.dalririx.discover.data.service.AlertsService
import org.dalririx.discover.data.service.DiscoverService
import org.dalririx.discover.presentation.views.DiscoverFragment
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.core.module.dsl.singleOf
import app.discover.presentation.DiscoverViewModel
import app.discover.presentation.StatusBarReducer
import retrofit2.Retrofit
import app.alerts.data.AlertsSourceSelector
import app.url.ImageUrlResolver
import discover.carousels.DiscoverCarouselsUseCase
import discover.carousels.AlertsRepositoryHolder
import alerts.AlertResultToRowMapper
import app.countdown.CountdownOwnersRegistry
import org.koin.androidx.viewmodel.dsl.viewModelOf
import slidertracking.SliderDetailTracker
import Yp.SearchStateHolder
import app.progress2.VideoProgressListener
import androidx.fragment.app.FragmentActivity
import coursecategory.CategoryCoursesNavigator
import coursecategory.CategoryCoursesView
import sliderviewmodel.SliderCoursesRepository
import sliderviewmodel.SliderDetailViewModel

/**
 * single keeps one instance for the whole container, factory builds a new one on every lookup, and
 * scoped keeps one per open scope of the named type.
 */
val discoverModule = module {
    // The slider detail screen: its tracker takes the screen as a parameter it does not need.
    factory { SliderDetailTracker(get()) }
    // The constructor-reference forms fill each constructor parameter with its own get() lookup.
    factoryOf(::SliderCoursesRepository)
    viewModelOf(::SliderDetailViewModel)
    // The slider screen's player, as the blog screen's: it follows the device's rotation.
    scope<org.dalririx.discoverslider.presentation.views.SliderDetailActivity> {
        // Callers must pass the activity as a parameter when resolving this; the listener built
        // from it is then reused for the rest of that activity's scope.
        scoped { (activity: androidx.fragment.app.FragmentActivity) ->
            player.rotation.OrientationChangeListener(activity, player.rotation.SystemAutoRotationState(activity), 2)
        }
    }
    // The course directory's search state, with the navigator of the activity it is asked with.
    factory { params -> SearchStateHolder(get(), get(), get<VideoProgressListener> { params }) }
    // The list screens' navigator, asked for with the screen's activity.
    factory<CategoryCoursesView> { (activity: FragmentActivity) -> CategoryCoursesNavigator(activity) }
    // Declared as a factory, so each lookup through this module returns a fresh view model rather
    // than a retained one.
    factoryOf(::DiscoverViewModel)
    single<PeldeRoListener>(definition = CourseSelectorDefinition)
    singleOf(::DiscoverCarouselsUseCase)
    // Both mappers are created inline for this repository, not looked up in the container.
    single<AlertsRepository> { AlertsRepositoryImpl(get(), AlertsResponseMapper(), AlertParametersMapper()) }
    single<AlertsLocalStorage> { AlertsLocalStorageImpl(get()) }
    singleOf(::AnalyticsTrackerHolder)
    single(definition = CategoriesDataSourceDefinition)
    single { TrackingMapper() }
    // The bind makes this one cached instance resolvable as LibrarySource as well as its own type.
    single(definition = CoursesCacheDefinition) bind app.courses.api.LibrarySource::class
    single<CategoryRepository> { CategoryRepository(get<CategoryService>(), get<ImageUrlResolver>()) }
    // Discover and alerts services come from the "api_v2" Retrofit and categories from "api", so
    // changing a qualifier points the service at a different client.
    single<DiscoverService> { get<Retrofit>(named("api_v2")).create(DiscoverService::class.java) }
    single<AlertsService> { get<Retrofit>(named("api_v2")).create(AlertsService::class.java) }
    single<CategoryService> { get<Retrofit>(named("api")).create(CategoryService::class.java) }
    single<DiscoverCarouselSource> {
        DiscoverCarouselSourceImpl(
            get<DiscoverService>(),
            get<DiscoverCarouselMapper>(),
            get<RecentCoursesPageMapper>(),
            get<CarouselTypeNames>()
        )
    }
    // Takes the same mappers and type names as the remote source above, but reads from the JSON
    // source qualified "discoverJson".
    single<DiscoverRepository> {
        DiscoverRepositoryImpl(
            get<JsonSource>(named("discoverJson")),
            get<DiscoverCarouselMapper>(),
            get<RecentCoursesPageMapper>(),
            get<CarouselTypeNames>()
        )
    }
    // Registers the CarouselTypeNames object itself, which is what both sources'
    // get<CarouselTypeNames>() receive.
    single { CarouselTypeNames }
    // The course remote source is the selector over the remote carousel source and the JSON-backed
    // repository.
    single<CourseRemoteSource> {
        AlertsSourceSelector(
            get<DiscoverCarouselSource>(),
            get<DiscoverRepository>()
        )
    }

    // JSON provider used by the discover repository
    single<JsonSource>(named("discoverJson")) {
        // androidContext() only works if a context was given to Koin at startup.
        DiscoverJsonSource(androidContext())
    }

    single { DiscoverCarouselMapper(get<DiscoverDataObjectToCourseMapper>()) }
    singleOf(::RecentCoursesPageMapper)
    singleOf(::DiscoverDataObjectToCourseMapper)
    single(definition = ProjectsViewModelDefinition)
    singleOf(::AlertRowStyler)
    singleOf(::StatusBarReducer)
    single(definition = ProjectsStoreDefinition)
    scope<DiscoverFragment> {
        scoped<Unit> { }
    }
    single { ImageUrlResolver() }
    single { CarouselPredicates() }
    single<CourseLocalSource> { app.alerts.data.AlertsRepository(get(), get()) }
    singleOf(::AlertRowsFactory)
    // What the discover view model and screen take that no other module defines: the alerts
    // holder, the alerts' row mapper and the countdown carousels of the screen.
    single { AlertsRepositoryHolder(get()) }
    singleOf(::AlertResultToRowMapper)
    // A factory, so every requester gets its own registry and none is shared between screens.
    factory { CountdownOwnersRegistry() }
    single(definition = ProjectsRepositoryDefinition)
    singleOf(::CarouselDependencies)
    singleOf(::CoursesDependencies)
}
