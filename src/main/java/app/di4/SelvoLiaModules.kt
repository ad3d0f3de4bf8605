package app.di4

import host.PurchasedCourseHostViewModel
import app.analytics3.AnalyticsHolder
import app.analytics3.CompletionTracker
import app.analytics3.VideoSettingsTracker
import app.course.mappers.MappingsPlaceholder
import app.course.mappers.TimeProviderHolder
import app.courses.downloads.ChildCourseContentViewModel
import app.courses.downloads.CommentsViewModel
import app.courses.downloads.CourseDescriptionViewModel
import app.courses.downloads.CourseDownloadViewModel
import app.courses.downloads.CourseDownloadsViewModel
import app.courses.downloads.SelvoLiaViewModel
import app.courses.ui.CourseDownloadUseCase
import app.courses.ui.DownloadStateHolder
import app.courses.ui.ErrorAwareUseCase
import app.courses.ui.GetSelvoLia
import app.courses.ui.LessonDownloadProvider
import app.courses.ui.LessonDownloadUseCase
import app.courses.ui.LessonListUtils
import app.courses.ui.SelvoLiaUseCase
import app.courses.ui.TopicCoursesUseCase
import app.courses.ui.VideoItemUseCase
import app.courses6.BatchSender
import app.courses6.CoursesListUseCase
import app.courses6.VideoProgressUseCase
import app.player.settings2.SettingsBottomSheetManager
import app.resources.providers.LabelResourceProvider
import app.watchlist.WatchlistApi
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity
import org.dalririx.selvolia.presentation.view.viewpager.SelvoLiaContentFragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import player.rotation.OrientationChangeListener

/** Koin definitions for the purchased course screens. */
object SelvoLiaModules {
    /**
     * Declaration order here does not matter. Each get() is resolved when an instance is first
     * requested, not when the module loads.
     */
    val module: Module = org.koin.dsl.module {
        // Each viewModel entry gives one instance per ViewModelStoreOwner, and that instance is
        // kept across configuration changes.
        viewModel<SelvoLiaViewModel>(definition = SelvoLiaMainViewModelDefinition)
        // The player screen's host, made for the activity that asks for it.
        factory<PurchasedCourseHostViewModel> { params -> PurchasedCourseHostViewModel(params.get()) }
        // Singles are created lazily on first request and then reused for the life of the Koin
        // application.
        single<GetSelvoLia>(definition = GetSelvoLiaDefinition)
        single<VideoSettingsTracker>(definition = VideoSettingsTrackerDefinition)
        single<CompletionTracker>(definition = CompletionTrackerDefinition)
        single<AnalyticsHolder>(definition = AnalyticsHolderDefinition)
        single<LessonDownloadProvider>(definition = LessonDownloadProviderDefinition)
        single<LessonListUtils>(definition = LessonListUtilsDefinition)
        // Each entry is bound under the type in angle brackets, so get() calls elsewhere must ask
        // for exactly that type.
        single<LessonDownloadUseCase>(definition = PrimaryServiceDefinition)
        single<SelvoLiaUseCase>(definition = SecondaryServiceDefinition)
        single<VideoProgressUseCase>(definition = CourseRepositoryDefinition)
        single<CoursesListUseCase>(definition = CourseServiceDefinition)
        single<ErrorAwareUseCase>(definition = SessionDefinition)
        // Turns a lesson row into the parameters its download is tracked by (CourseDownloadsViewModel).
        single { mappers.LessonRowToTrackingDownloadParamsMapper() }
        // The progress waiting to be synced, shared by the course player's view models.
        single { app.sync.SyncData(get()) }
        viewModel<CourseDownloadsViewModel>(definition = ViewModelDefinition)
        viewModel<CourseDownloadViewModel>(definition = SelvoLiaViewModelDefinition)
        viewModel<CourseDescriptionViewModel>(definition = ContentViewModelDefinition)
        viewModel { ChildCourseContentViewModel(get()) }
        viewModel<CommentsViewModel>(definition = PlayerViewModelDefinition)
        single<BatchSender>(definition = ServiceFactoryDefinition)
        single<VideoItemUseCase>(definition = DataSourceDefinition)
        single<TopicCoursesUseCase>(definition = LoaderDefinition)
        // Instances declared here exist only while a scope tied to SelvoLiaContentFragment
        // is open. Resolving them outside that scope fails.
        scope<SelvoLiaContentFragment> {
            scoped<Unit>(definition = ScopedEmptyDefinition)
        }
        single<MappingsPlaceholder>(definition = MappingsPlaceholderDefinition)
        // Created once per SelvoLiaActivity scope and dropped when that scope closes, so
        // each activity instance gets its own pair.
        scope<SelvoLiaActivity> {
            scoped<SettingsBottomSheetManager>(definition = ScopedActivityDefinition)
            scoped<OrientationChangeListener>(definition = ScopedActivityPairDefinition)
        }
        single<DownloadStateHolder>(definition = SingleEnginePairDefinition)
        single<CourseDownloadUseCase>(definition = SingleBPairDefinition)
        single<LabelResourceProvider>(definition = SingleLoaderDefinition)
        single<WatchlistApi>(definition = SingleFactoryDefinition)
        single<TimeProviderHolder>(definition = SingleClientDefinition)
        // Opens the resources and tasks of the course content over the activity that asks.
        factory<courseresources.ResourceViewModel> { params -> courseresources.ResourceViewModel(params.get()) }
        // Posts the played progress (PostProgress): the course player's saver and the offline sync worker.
        single<network.pause.PauseRepository> { network.pause.ApolloPauseRepository(get()) }
        // Tracks the downloads of a unit's resources (ResourceContentActivity).
        factory { tracking.SelvoLiaResourcesTracking(get()) }
    }
}
