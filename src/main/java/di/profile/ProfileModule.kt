package di.profile

import app.content2.AppFilesHolder
import app.crypto.dispatch.FollowViewModel
import app.download.certificate.usecase.GetCoursesCertificates
import app.info.AppInfo
import app.session.reset.BillingDependencies
import app.session.reset.LogoutDependencies
import app.session.reset.RemoveDownloadedLessons
import app.session.reset.RepositoryHolder
import app.session.reset.ResetIsFirstWishListAddition
import app.session.reset.VisitsResetter
import app.util.supplier.TextSupplier
import app.util3.NotificationChannelChecker
import course.listing.CourseListDependencies
import app.download.ui.RenderableUpdates
import app.tracking.CommonDownloadsTracking
import app.tracking8.EventTrackerWrapper
import certificates.CertificatesRepository
import shared.items.ItemsSource
import app.session.reset.SocialLoginDependencies
import follow.viewmodel.CourseCertificatesViewModel
import follow.viewmodel.FollowersViewModel
import follow.viewmodel.FollowingViewModel
import follow.viewmodel.ProfileViewModel
import follow.viewmodel.ProjectsViewModel
import follow.viewmodel.SettingsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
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
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import social.SocialUserFollowLoader
import social.SocialUserPagingLoader
import java.util.UUID

/** The view models of the profile screen, its courses, projects and settings. */
object ProfileModule {

    val profileModule: Module = module {
        viewModelOf(::ProfileViewModel)
        // The tag the profile's finished courses show.
        viewModel {
            CourseCertificatesViewModel(androidContext().getString(org.dalririx.R.string.profile_courses_completed_tag),
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
        }
        factoryOf(::GetCoursesCertificates)
        viewModelOf(::ProjectsViewModel)
        viewModelOf(::SettingsViewModel)
        // The follow lists of a profile and the follow buttons of their rows.
        viewModelOf(::FollowingViewModel)
        viewModelOf(::FollowersViewModel)
        viewModelOf(::FollowViewModel)
        factoryOf(::SocialUserFollowLoader)
        factoryOf(::SocialUserPagingLoader)
        factoryOf(::SocialLoginDependencies)
        // The settings screen's logout steps, its footer's app version and the push switch's system check.
        factoryOf(::LogoutDependencies)
        factoryOf(::RemoveDownloadedLessons)
        factoryOf(::RepositoryHolder)
        factoryOf(::VisitsResetter)
        factoryOf(::ResetIsFirstWishListAddition)
        factory { TextSupplier { UUID.randomUUID().toString() } }
        factoryOf(::AppFilesHolder)
        factory { AppInfo(androidContext()) }
        factory { NotificationChannelChecker(androidContext()) }
        factoryOf(::BillingDependencies)
        // The purchased courses the My courses list pages through.
        factoryOf(::CourseListDependencies)
        // The certificates source is bound as an ItemsSource; its holders ask for it by its class.
        single { get<ItemsSource>() as CertificatesRepository }
        factoryOf(::EventTrackerWrapper)
        factoryOf(::CommonDownloadsTracking)
        factoryOf(::RenderableUpdates)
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
