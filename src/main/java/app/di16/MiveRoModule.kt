/*
 * Registers with Koin everything the course landing screens need: view models, shared mappers and
 * repositories, per-request factories, and objects scoped to fragments, a dialog and the landing
 * activity. Each get() is resolved by its inferred type only when the owning instance is first
 * requested, so every type asked for here must be bound in this module or another one loaded with
 * it. Singles are built once and shared, while factories build a new instance on every request.
 * Bindings feed one another: for example, the CourseApi single is what CourseRepositoryDefinition
 * pulls out of the scope to build the repository.
 */
package app.di16

import teachers.TeacherProfileUseCase
import teachers.TeacherRepository
import app.analytics6.AnalyticsHolder
import app.cache.CacheSet
import app.core.context.DateTimeContext
import app.core.context.LocaleStrings
import app.coursedetail.CourseDetailViewModel
import app.mivero.MiveRoViewModel
import app.mivero.CoursePurchaseViewModel
import app.mivero.data.MiveRoDataSource
import app.mivero.usecase.MiveRoDependencies
import app.mivero.usecase.MiveRoInteractor
import app.mivero.usecase.PackContext
import app.mivero.usecase.PackUseCaseDependencies
import app.mivero.viewmodel.MiveRoViewModel as MiveRoScreenViewModel
import app.coursemedia.CourseMappingService
import app.coursemedia.CourseVideoMapping
import app.ixvenia.sorting.IxveNiaPresenterDeps
import app.coursepage.MiveRoViewModel as CoursePageLandingViewModel
import app.courses.mapper2.CourseApi
import app.courses.mapper2.CoursePriceMapper
import app.courses.mapper2.RecommendedCoursesResponseMapper
import app.course.mapping.CourseDetailMapper
import app.mapper2.CourseBasicLandingResponseToDomainMapper
import app.courses.mapper2.IxveNiaRepository
import app.follow.FollowButtonViewModel
import app.localization.LocalizationHolder
import app.mapper2.CourseCatalogMapper
import app.courses7.CourseItemMapper
import app.mapper2.CourseLessonMapper
import app.mapper2.CourseMapper
import app.mapper2.CourseMappingHelpers
import app.mapper2.CourseSectionMapper
import app.mapper2.CourseTypeMapper
import app.mapper2.CourseUnitMapper
import app.player.settings2.SettingsBottomSheetManager
import app.reviews.ReviewsDataSource
import app.reviews.ReviewsDataSource as ReviewsRepository
import app.reviews2.ReviewsViewModel
import app.tracking.LandingCourseTracker
import app.tracking5.TrackerHolder
import courses.api.BriraVioRepository
import courses.api.CourseRepository
import data.reviews.ReviewsRemoteSource
import fullscreen.viewer.ViewerViewModel
import landingnavigation.MiveRoNavigator
import courses.landing.view.CoursesLandingView
import navigation.NavigationViewModel
import subscriptions.SubscriptionViewModel
import org.dalririx.courses_landing.course_content.presentation.view.CourseContentFragment
import org.dalririx.courses_landing.course_presentation.presentation.view.CoursePresentationFragment
import org.dalririx.courses_landing.main.data.service.PacksService
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.dalririx.courses_landing.teacher_bio.presentation.view.TeacherBioDialog
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import player.rotation.OrientationChangeListener
import alsalor.AlsalorBundleViewModel

/**
 * The module block runs as soon as miveRoModule is initialized, so expressions such as
 * SomethingDefinition(2) are evaluated once at that point, while the instances they produce are
 * built lazily on first request.
 */
val miveRoModule = module {
    viewModel<AlsalorBundleViewModel>(definition = AlsalorBundleViewModelDefinition(2))
    // Each of the 17 get() calls resolves the type Kotlin infers from the matching constructor
    // parameter, so reordering or adding parameters changes what is looked up; an unbound type
    // makes Koin throw when this view model is requested.
    viewModel<MiveRoViewModel> { MiveRoViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single<MiveRoInteractor>(definition = MiveRoInteractorDefinition)
    single<app.courses.api.CoursesRepository> { app.courses.api.CategoryCoursesRepository(get()) }
    single { app.mivero.aggregator.MiveRoAggregator() }
    single { app.mivero.mapper.CourseDomainToCoursePurchaseDomainMapper() }
    single { app.mivero.mapper.FullBriraVioToBriraVioPurchaseDomainMapper() }
    // The cast requires the CourseRepository2 binding to be an ApolloCourseRepository; any other
    // implementation makes this single throw ClassCastException on first resolution.
    single { app.course.IsSelvoLia(app.course.IsSelvoLia.PurchasedCourses(get<app.course.mapper3.CourseRepository2>() as app.course.mapper3.ApolloCourseRepository)) }
    single<MiveRoDataSource> { MiveRoDataSource() }
    single<LandingCourseTracker>(definition = LandingCourseTrackerDefinition)
    viewModel<ReviewsViewModel>(definition = ReviewsViewModelDefinition)

    single<ReviewsRepository>(definition = ReviewsRepositoryImplDefinition)

    single<ReviewsDataSource>(definition = ReviewsRepositoryImplDefinition)
    single<ReviewsRemoteSource>(definition = ApolloReviewsDataSourceDefinition)

    // COURSES MAPPING
    single<CourseMapper>(definition = FirstSingleDefinition)
    // Like CourseMapper above, these mapper definitions take no dependencies, so their order here
    // does not matter and each single holds one shared mapper.
    single<CourseTypeMapper>(definition = SecondSingleDefinition)
    single<CourseSectionMapper>(definition = ThirdSingleDefinition)
    single<CourseUnitMapper>(definition = FourthSingleDefinition)
    single<CourseLessonMapper>(definition = FifthSingleDefinition)

    // COURSE REPOSITORY
    single<CourseRepository>(definition = CourseRepositoryDefinition)

    single<CourseBasicLandingResponseToDomainMapper> { CourseBasicLandingResponseToDomainMapper() }
    single<CourseDetailMapper>(definition = CourseDetailMapperDefinition)
    single<CoursePriceMapper> { CoursePriceMapper() }
    single<RecommendedCoursesResponseMapper> { RecommendedCoursesResponseMapper() }
    // The CourseApi is built by calling a CoursesLandingDefinition directly with this scope and
    // the request parameters; because it is a single, this runs once and later get<CourseApi>()
    // calls reuse the result.
    single<CourseApi> {
        CoursesLandingDefinition(2).invoke(this, it)
    }

    // Koin view model bindings hand each owner its own instance, which the owner keeps across
    // configuration changes instead of getting a new one per get().
    viewModel<CoursePageLandingViewModel>(definition = LandingViewModelDefinition(2))
    viewModel<MiveRoScreenViewModel>(definition = TrackedLandingViewModelDefinition(2))
    viewModel<FollowButtonViewModel>(definition = FollowButtonViewModelDefinition(2))
    // The TeacherRepository is built inline and is not registered, so only this use case holds it;
    // both get() calls resolve from this module's graph.
    single<TeacherProfileUseCase> { TeacherProfileUseCase(get(), TeacherRepository(get())) }
    viewModel<CoursePurchaseViewModel>(definition = CoursePurchaseViewModelDefinition(2))

    scope<CoursePresentationFragment> {
        scoped<Unit> { }
    }
    scope<CourseContentFragment> {
        scoped<Unit> { }
    }
    scope<TeacherBioDialog> {
        scoped<Unit> { }
    }
    // One SettingsBottomSheetManager and one OrientationChangeListener per MiveRoActivity
    // scope; each new scope gets a fresh pair, released when that scope closes.
    // Injected (not by viewModel()) by each landing activity, so every screen gets its own.
    factory<NavigationViewModel> { NavigationViewModel() }
    // As a factory, every injection gets a new SubscriptionViewModel, with its single dependency
    // resolved by type each time.
    factory<SubscriptionViewModel> { SubscriptionViewModel(get()) }
    // Made with the landing it navigates for.
    factory<MiveRoNavigator> { params -> MiveRoNavigator(params.get()) }
    // What the landing's pages open goes through the same navigator, made with their landing.
    factory<CoursesLandingView> { params -> MiveRoNavigator(params.get()) }
    // These scoped objects can only be resolved from a MiveRoActivity scope; asking the root scope
    // for them does not reach this definition.
    scope<MiveRoActivity> {
        scoped<SettingsBottomSheetManager>(definition = SettingsBottomSheetDefinition(2))
        scoped<OrientationChangeListener>(definition = OrientationListenerDefinition(2))
    }

    // CourseItemMapper is a single, so the dependency resolved by get() is captured once and
    // shared by every user of the mapper.
    single<CourseItemMapper> { CourseItemMapper(get()) }
    single<CourseMappingHelpers>(definition = CourseMappingHelpersDefinition(2))
    single<mappers.LessonMappingHelpers>(definition = LessonMappingHelpersDefinition(2))
    single<app.mapper2.UnitMappingHelpers>(definition = UnitMappingHelpersDefinition(2))
    single<pricing.PriceFormatter> { pricing.PriceFormatter() }
    single<CourseCatalogMapper> { CourseCatalogMapper() }

    // The packs service, the two repository bindings and the pack context are all singles, so each
    // is built once on first request and shared afterwards.
    single<PacksService>(definition = PacksServiceDefinition(2))
    single<IxveNiaRepository>(definition = PacksRepositoryDefinition(2))
    single<BriraVioRepository>(definition = PacksRepositoryImplDefinition(2))
    single<PackContext>(definition = PackContextDefinition(2))
    single<LocalizationHolder>(definition = LocalizationHolderDefinition(2))
    single<LocaleStrings>(definition = LocaleStringsDefinition)
    single<DateTimeContext>(definition = DateTimeContextDefinition)

    // The scope (this) and the request parameters (it) are passed straight to
    // MiveRoDependenciesDefinition, the same pair every object definition in this package
    // receives.
    single<MiveRoDependencies> {
        MiveRoDependenciesDefinition(this, it)
    }
    viewModel<CourseDetailViewModel>(definition = CourseDetailViewModelDefinition)
    single<CourseMappingService> { CourseMappingService() }
    single<CourseVideoMapping> { CourseVideoMapping() }

    // Only lookups that pass the same named("PACKS_PROTECTED_CACHE_KEY_NAMED") qualifier reach
    // this CacheItem; an unqualified get<CacheSet.CacheItem>() does not match it.
    single<CacheSet.CacheItem>(named("PACKS_PROTECTED_CACHE_KEY_NAMED"), definition = CourseRecommendedPackUrlDefinition)

    single<IxveNiaPresenterDeps>(definition = IxveNiaPresenterDepsDefinition)

    single<PackUseCaseDependencies>(definition = PackUseCaseDependenciesDefinition)

    // TrackerHolder and AnalyticsHolder are singles, so every consumer in the graph shares one
    // holder of each.
    single<TrackerHolder>(definition = TrackerHolderDefinition)

    single<AnalyticsHolder>(definition = AnalyticsHolderDefinition)
    viewModel<ViewerViewModel>(definition = ViewerViewModelDefinition)
}
