/*
 * Declares a Koin module with two helpers scoped to DetailPeldeRoActivity, two view models and one
 * shared CourseProgressUseCase. Every constructor argument is resolved by type through get().
 */
package app.injection

import androidx.fragment.app.FragmentActivity
import lessons.LessonDownloadsViewModel
import app.lessons.LessonPlaybackViewModel
import org.dalririx.downloads.presentation.views.DetailPeldeRoActivity
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import course.progress.CourseProgressUseCase
import player.rotation.OrientationChangeListener
import player.rotation.SystemAutoRotationState
import app.player.settings2.SettingsBottomSheetManager

val facade = module {
    scope<DetailPeldeRoActivity> {
        // Both scoped helpers need a FragmentActivity passed as a parameter when they are
        // requested. Within one scope, the same instance is reused.
        scoped<SettingsBottomSheetManager> { (activity: FragmentActivity) -> SettingsBottomSheetManager(activity) }
        scoped<OrientationChangeListener> { (activity: FragmentActivity) ->
            OrientationChangeListener(
                activity,
                SystemAutoRotationState(activity),
                2
            )
        }
    }
    viewModel {
        // The get() calls are resolved by type, so each argument type must be declared in a loaded
        // module. Otherwise creation fails at runtime.
        LessonDownloadsViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    // single keeps one application-wide instance, shared by both view models and any other
    // consumer.
    single {
        CourseProgressUseCase(
            get(),
            get(),
            get()
        )
    }
    viewModel {
        LessonPlaybackViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
