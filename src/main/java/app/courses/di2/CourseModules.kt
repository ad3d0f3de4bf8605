package app.courses.di2

import app.courses.credits.CreditsTracker
import app.courses.list.ListCoursesUseCase
import app.courses.media.MediaInfoRenderer
import app.downloads.viewmodel.MyCoursesViewModel
import app.search.SearchQualifierHolder
import org.dalririx.mycourses.presentation.views.MyCoursesFragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import com.apollographql.apollo3.api.list

object CourseModules {

    val myCoursesModule = module {
        // Each get() is resolved by type from this container, so all fifteen constructor types must
        // be registered here or in another loaded module.
        viewModel { MyCoursesViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }

        scope<MyCoursesFragment> {
            // One holder per MyCoursesFragment scope, so each fragment instance gets its own
            // holder.
            scoped { SearchQualifierHolder() }
        }

        // Single definitions share one instance for the whole container.
        singleOf(::ListCoursesUseCase)
        singleOf(::MediaInfoRenderer)
        singleOf(::CreditsTracker)
    }
}
