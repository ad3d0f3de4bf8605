/*
 * Declares a Koin module that wires a courses view model, two objects scoped to a BlogActivity and
 * the live-stream classes. The live-stream service and the URL resolver both come from the
 * Retrofit qualified named("api_v2"). A module defining that Retrofit must therefore be loaded
 * with this one, or resolution fails.
 */
package blog.di

import androidx.fragment.app.FragmentActivity
import courses2.CoursesViewModel
import org.dalririx.blog.presentation.views.BlogActivity
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import player.rotation.OrientationChangeListener
import player.rotation.SystemAutoRotationState
import app.player.settings2.SettingsBottomSheetManager
import featureflags.FeatureFlagRepository
import liveend.LiveEndViewModel
import liveviewmodel.LivePlayerViewModel
import lobbydependency.LiveLobbyDependency
import lobbyviewmodel.LiveLobbyViewModel
import org.dalririx.live_stream_core.data.service.LiveStreamService
import org.koin.core.qualifier.named
import repository.GetUserUseCase
import repository.LiveStreamRepository
import retrofit2.Retrofit
import urlresolver.UrlResolver
import viewmodel.LiveStreamViewModel

object BlogModule {
    val blogModule = module {
        viewModel { CoursesViewModel(get(), get(), get(), get(), get()) }
        scope<BlogActivity> {
            // Both scoped definitions take the activity as a parameter, so callers must pass it
            // with parametersOf when resolving inside a BlogActivity scope; one instance is kept
            // per scope.
            scoped { (activity: FragmentActivity) -> SettingsBottomSheetManager(activity) }
            scoped { (activity: FragmentActivity) -> OrientationChangeListener(activity, SystemAutoRotationState(activity), 2) }
        }

        // The live classes (LiveStreamActivity and its fragments), over the API's Retrofit.
        single<LiveStreamService> { get<Retrofit>(named("api_v2")).create(LiveStreamService::class.java) }
        // single definitions are shared by the whole app, while the factory ones below create a
        // new instance on each injection.
        single { LiveStreamRepository(get()) }
        single { FeatureFlagRepository(get()) }
        single { UrlResolver(get<Retrofit>(named("api_v2")).baseUrl().toString()) }
        factory { GetUserUseCase(get()) }
        factory { LiveLobbyDependency(get()) }
        factory { LiveLobbyViewModel() }
        viewModel { LiveStreamViewModel(get(), get()) }
        viewModel { LivePlayerViewModel(get()) }
        viewModel { LiveEndViewModel(get()) }
    }
}
