package di.profile

import follow.viewmodel.CourseCertificatesViewModel
import follow.viewmodel.ProfileViewModel
import follow.viewmodel.ProjectsViewModel
import follow.viewmodel.SettingsViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import app.session.reset.LessonDownloadErrorHandler
import app.tracking3.UserTypeTracker
import app.session.reset.UserCoursesDeps
import app.session.reset.UserDependencies
import app.session.reset.UserProfileDeps
import app.session.reset.UserPurchaseDeps
import app.session.reset.UserSessionDeps
import app.session.reset.UserWishlistDeps
import org.koin.core.module.Module
import org.koin.dsl.module

/** The view models of the profile screen, its courses, projects and settings. */
object ProfileModule {

    val profileModule: Module = module {
        viewModelOf(::ProfileViewModel)
        viewModelOf(::CourseCertificatesViewModel)
        viewModelOf(::ProjectsViewModel)
        viewModelOf(::SettingsViewModel)
        // The settings screen's per-setting changes and the check of saved lessons.
        factoryOf(::UserSessionDeps)
        factoryOf(::UserCoursesDeps)
        factoryOf(::UserProfileDeps)
        factoryOf(::UserPurchaseDeps)
        factoryOf(::UserWishlistDeps)
        factoryOf(::LessonDownloadErrorHandler)
        // The profile's user, session and profile reads: the profile of a user id comes from the GraphQL profile query.
        single<app.repository.Repository> { app.repository.RepositoryImpl(app.network.ProjectItemFetcher(get())) }
        factoryOf(::UserDependencies)
        factory { app.content2.EmptyHolder() }
        // The user-type tracking of the profile, its courses and settings.
        factoryOf(::UserTypeTracker)
    }
}
