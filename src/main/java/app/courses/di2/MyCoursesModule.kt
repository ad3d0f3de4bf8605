/*
 * Declares the Koin module for the my-courses downloads area, wiring the definition objects in
 * this package into scoped, factory, single and view-model entries.
 */
package app.courses.di2

import coursesdownloads.MyCoursesDownloadsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.dalririx.mycourses.presentation.views.DownloadsFragment
import org.dalririx.mycourses.presentation.views.MyCoursesDownloadsFragment

val myCoursesModule = module {
    scope<MyCoursesDownloadsFragment> {
        // This fragment scope registers only a Unit-returning definition.
        scoped(definition = EmptyScopeDefinition)
    }
    viewModel { MyCoursesDownloadsViewModel(get()) }
    // A factory builds a new view model on every request.
    factory(definition = CoursesViewModelDefinition)
    // Each single is created once and then shared for the life of the Koin application.
    single(definition = SingleSubscriptionDefinition)
    scope<DownloadsFragment> {
        // Each DownloadsFragment scope gets its own presenter, and the caller must pass the
        // activity as a parameter.
        scoped(definition = ActivityScopedDefinition)
    }
    factory(definition = ReviewsViewModelDefinition)
    single(definition = SingleRemoteDefinition)
    single(definition = SingleDataSourceDefinition)
    single(definition = SinglePresenterDefinition)
}
