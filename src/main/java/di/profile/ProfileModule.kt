package di.profile

import follow.viewmodel.CourseCertificatesViewModel
import follow.viewmodel.ProfileViewModel
import follow.viewmodel.ProjectsViewModel
import follow.viewmodel.SettingsViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.dsl.module

/** The view models of the profile screen, its courses, projects and settings. */
object ProfileModule {

    val profileModule: Module = module {
        viewModelOf(::ProfileViewModel)
        viewModelOf(::CourseCertificatesViewModel)
        viewModelOf(::ProjectsViewModel)
        viewModelOf(::SettingsViewModel)
    }
}
