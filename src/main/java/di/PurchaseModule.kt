/*
 * Registers the splash view model and the course, config, user-id and app-open helpers in one Koin
 * module. Each get() takes its dependency by parameter type from definitions elsewhere in the
 * graph, so those must be loaded with this module.
 */
package di

import app.courses.CoursesErrorMapper
import app.courses.HiddenCoursesFilter
import app.courses.NewCoursesUseCase
import app.courses.RemoteConfigHolder
import app.courses.UserUuidHolder
import app.firstopen.AppOpenTracker
import app.splash.SplashViewModel
import java.util.UUID
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val splashModule = module {
    // The eleven bare get() arguments are matched to the constructor by position and type, so
    // reordering its parameters changes what gets injected.
    viewModel {
        SplashViewModel(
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
    single {
        CoursesErrorMapper(
            coursesRepository = get(),
            errorParser = get()
        )
    }
    single {
        NewCoursesUseCase(
            coursesRepository = get(),
            getNewCoursesTimestampStorage = get(),
            dateUtils = get()
        )
    }
    single {
        HiddenCoursesFilter(
            coursesRepository = get(),
            directoryHiddenTimestampStorage = get(),
            dateUtils = get()
        )
    }
    single {
        RemoteConfigHolder(
            remoteConfigManager = get()
        )
    }
    single {
        UserUuidHolder(
            get(),
            get(),
            UUID.randomUUID().toString(),
            get()
        )
    }
    single {
        AppOpenTracker(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
