package di.profile

import app.session.reset.CategoryProvider
import follow.viewmodel.ImagesViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.dsl.module
import projects.list.UserProjectsViewModel

/** The view models that profile pages open beside the profile itself: a user's projects and the image credits. */
object ProfileDependencies {

    val module: Module = module {
        viewModelOf(::UserProjectsViewModel)
        viewModelOf(::ImagesViewModel)
        single { CategoryProvider(androidContext()) }
    }
}
