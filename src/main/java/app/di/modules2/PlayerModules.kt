/*
 * Declares the Koin dependency graph for video playback, casting and course tracking as one module
 * value held by an object. Application-wide parts are singles, created lazily on first request.
 * Several view models and helpers are factories that build a new instance each time. Everything
 * tied to one player view lives in a scope keyed to CustomPlayerView, so its track selector, data
 * source factory and settings helpers are shared within one view and dropped with its scope.
 * Constructors take their arguments through get(), which resolves each one by type at creation
 * time, so the order of declarations does not matter.
 */
package app.di.modules2

import app.obmevex.ObmeVexViewModel
import app.obmevex.mapper.ObmeVexInfoUseCase
import app.cast.CastPlayerViewModel
import org.koin.dsl.module as buildModule
import app.courses.navigation.CourseUnitFinder
import app.credits.player.PlayerStateProvider
import app.media.MediaQueue
import app.media.playback.MediaItemMapper
import app.media.playback.MediaSourceFactory
import app.media.playback.SessionContainer
import app.media.playback.VideoPlayerReports
import app.misc.MiscService
import app.plan.remote.PlanApi
import course.data.CourseRepositoryImpl
import app.player.settings.AudioTrackHelper
import app.player.settings.MediaItemHelper
import app.player.settings.PlayerSettingsManager
import app.player.settings.SpeedHelper
import app.player.settings.SubtitleHelper
import app.player.settings.VideoResolutionHelper
import app.player.view.TimeFormatter
import app.player.viewmodel.MediaQueueViewModel
import app.player.viewmodel.PlayerNetworkViewModel
import app.player.viewmodel.PlayerViewModel
import app.support.resolveContext
import app.timing.BingeInfoMapper
import app.timing.Timing
import audio.player.session.MediaPlayerSession
import cast.queue.CastQueueHolder
import content.state.ContentLiveDataHolder
import viewmodel.LiveDataViewModel
import tracking.ObmeVexTracker
import prinenix.PrineNixTracker
import prinenix.QueueHolderWrapperA
import prinenix.QueueHolderWrapperB
import prinenix.QueueHolderWrapperC
import prinenix.QueueHolderWrapperD
import prinenix.QueueHolderWrapperE
import pip.PipViewHelper
import storage.StorageConfig
import storage.StorageHelper
import storage.StorageSettings
import stream.StreamResolver
import course2.CourseDataSource
import playerengine.ExoPlayerInstance
import datasource.CookieStore
import datasource.DataSourceFactory
import org.dalririx.player.main.presentation.views.CustomPlayerView
import org.koin.androidx.viewmodel.dsl.viewModel
import androidx.fragment.app.FragmentActivity
import app.player.settings2.SettingsBottomSheetManager
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.Clock
import org.koin.android.ext.koin.androidContext

/**
 * Holding the module in an object means it is built once, when playerModule is first read.
 */
object PlayerModules {
    val playerModule = buildModule {
        // Declared with factory rather than viewModel, so each injection builds a new instance
        // that no ViewModelStore keeps across configuration changes.
        factory { CastPlayerViewModel(get(), get(), get(), get()) }
        factory { PlayerNetworkViewModel(get()) }
        factory { MediaQueueViewModel(get(), get(), get(), get(), get(), get()) }
        factory { ContentLiveDataHolder() }
        // Unlike the entries above, this one is held by its owner's ViewModelStore and survives
        // configuration changes.
        viewModel { LiveDataViewModel() }
        // One shared instance, which PrineNixTracker also receives.
        single { VideoPlayerReports() }

        single {
            PipViewHelper(
                context = resolveContext(),
                remoteConfig = get(),
                systemInfo = get()
            )
        }

        // The player's stream links get their query parameters through UriUtils (SessionContainer).
        single { util.uri.UriUtils }

        single {
            SessionContainer(
                uriUtils = get(),
                session = get()
            )
        }

        single {
            StorageSettings(
                localStorage = get()
            )
        }

        single {
            StorageConfig(
                localStorage = get()
            )
        }

        single {
            StorageHelper(
                localStorage = get()
            )
        }

        // Each single is built on its first request, and every later get() of that type receives
        // the same instance.
        single { TimeFormatter() }
        single { Timing() }
        single { StreamResolver(get(), get()) }
        single { MediaItemMapper(get(), get()) }
        single { QueueHolderWrapperE(get()) }
        single { QueueHolderWrapperC(get()) }
        single { QueueHolderWrapperA(get()) }
        single { QueueHolderWrapperD(get()) }
        single { CastQueueHolder(get()) }
        single { QueueHolderWrapperB(get()) }
        single { MediaQueue() }
        single { ObmeVexInfoUseCase(get(), get(), get()) }
        single { CourseUnitFinder(get()) }
        single { BingeInfoMapper(get()) }
        single { ObmeVexTracker(get(), get()) }
        single { app.obmevex.mapper.ObmeVexInfoSource(get(), get()) }
        // Instances in this block exist once per CustomPlayerView scope. A second player view gets
        // its own set, and they are released when that scope is closed.
        scope<CustomPlayerView> {
            // Declared inside the scope, so its eight arguments can come from the scoped player
            // parts as well as the module's singles.
            viewModel { PlayerViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
            // This is a factory even inside the scope, so every request creates a new session,
            // though its dependencies may be the scope's shared instances.
            factory { MediaPlayerSession(get(), get(), get()) }
            viewModel { ObmeVexViewModel(get(), get(), get(), get(), get(), get()) }

            // Registered only under the PlayerStateProvider type, so a lookup by PlayerStateHolder
            // itself finds no definition.
            scoped<PlayerStateProvider> { app.credits.player.PlayerStateHolder(get()) }
            scoped { MiscService() }
            scoped { SubtitleHelper(get(), get()) }
            scoped { VideoResolutionHelper(get()) }
            scoped { AudioTrackHelper(get(), get(), get()) }
            scoped { SpeedHelper(get()) }
            scoped { MediaItemHelper(get()) }
            scoped { PlayerSettingsManager(get(), get(), get(), get(), get()) }
            // Its seven arguments are resolved by type when the scope first asks for it, so
            // definitions further down this block can supply them.
            scoped { ExoPlayerInstance(get(), get(), get(), get(), get(), get(), get()) }
            // The parts of that player. Its track selector is the one the settings helpers share.
            scoped { DefaultTrackSelector(androidContext()) }
            // Bound under the RenderersFactory interface, so consumers must ask for that type, not
            // DefaultRenderersFactory.
            scoped<RenderersFactory> { DefaultRenderersFactory(androidContext()) }
            // Wraps the scope's DataSourceFactory, which therefore has to be a DataSource.Factory.
            // It is the same instance that is also bound under that interface below.
            scoped<MediaSource.Factory> { DefaultMediaSourceFactory(get<DataSourceFactory>()) }
            scoped<LoadControl> { DefaultLoadControl() }
            // Built through its Builder once per scope, so each player view measures bandwidth
            // with its own meter rather than a process-wide one.
            scoped<BandwidthMeter> { DefaultBandwidthMeter.Builder(androidContext()).build() }
            // Clock.DEFAULT reads the system clock, so collected event timestamps follow real
            // elapsed time.
            scoped<AnalyticsCollector> { DefaultAnalyticsCollector(Clock.DEFAULT) }
            // The settings sheets of the view open in the activity that shows it.
            scoped { SettingsBottomSheetManager(getSource<CustomPlayerView>()!!.context as FragmentActivity) }
            // The DataSource.Factory binding below returns this very instance rather than building
            // another, so both lookups share one object per scope.
            scoped { DataSourceFactory(get(), get()) }
            // The player's media sources read through it.
            scoped<DataSource.Factory> { get<DataSourceFactory>() }
            scoped { CookieStore() }
            scoped { MediaSourceFactory(get()) }
            // The controller's settings button of the view.
            scoped { actioncontrols.ActionsControlsViewHandler() }
        }

        // The named arguments tie values to parameters regardless of constructor order, and each
        // value is still resolved by type.
        single {
            PrineNixTracker(
                tracker = get(),
                repository = get(),
                errorParser = get()
            )
        }

        // Two classes named CourseRepositoryImpl live in different packages. This one is written
        // fully qualified and bound only as CourseDataSource.
        single<CourseDataSource> {
            course2.CourseRepositoryImpl(
                apolloClient = get(),
            )
        }

        // This CourseRepositoryImpl is the one imported from course.data, and it is bound only
        // under the PlanApi type.
        single<PlanApi> { CourseRepositoryImpl(get()) }
    }
}
