package blog.di

import androidx.fragment.app.FragmentActivity
import courses2.CoursesViewModel
import org.dalririx.blog.presentation.views.BlogActivity
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import player.rotation.OrientationChangeListener
import player.rotation.SystemAutoRotationState
import app.player.settings2.SettingsBottomSheetManager

object BlogModule {
    val blogModule = module {
        // Each get() is resolved by Koin from definitions registered elsewhere, matched by
        // constructor parameter type.
        viewModel { CoursesViewModel(get(), get(), get(), get(), get()) }
        scope<BlogActivity> {
            // One instance per BlogActivity scope; the FragmentActivity must be passed as a
            // parameter at resolution.
            scoped { (activity: FragmentActivity) -> SettingsBottomSheetManager(activity) }
            scoped { (activity: FragmentActivity) -> OrientationChangeListener(activity, SystemAutoRotationState(activity), 2) }
        }
    }
}
