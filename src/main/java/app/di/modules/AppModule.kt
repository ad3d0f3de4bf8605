package app.di.modules

import config.AppConfig
import config.SettingsFile
import app.links.DeeplinkResolver
import app.course.repository.PostTopicSource
import app.course.repository.ProgressSource
import app.community.CommunityRepositories
import app.community.CourseAccessInteractor
import Rh.AppsLinkProcessor
import Rh.LinkProcessor
import Rh.LoginLinkProcessor
import Rh.ProjectLinkProcessor
import Rh.SettingsLinkProcessor
import Rh.SignupLinkProcessor
import Rh.WishlistLinkProcessor
import app.deeplink.ProjectDeepLink
import app.deeplink.ProjectListDeepLink
import app.courses.redirect.DeepLinkRoute
import app.courses.redirect.RedirectHandler
import app.redirect.RedirectResolver
import app.redirect.RedirectionTracking
import app.redirect.ServiceSettings
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Every single is built lazily on its first request and then shared, so declaration order here
 * does not matter, and a missing dependency only fails when that binding is first resolved.
 */
val appModule = module {
    // A plain get() resolves the unqualified binding of the parameter's type, so a parameter typed
    // LinkProcessor, DeepLinkRoute or RedirectHandler cannot be filled by get() from the named
    // bindings below.
    single { RedirectResolver(get(), get(), get()) }
    single { RedirectionTracking(get(), get()) }
    single { ServiceSettings() }
    single { DeeplinkResolver(get(), get(), get()) }

    // LinkProcessor bindings differ only by their qualifier string, so two with the same name
    // would collide, and renaming one changes the key callers must look it up by.
    single<LinkProcessor>(named("landing")) { LandingLinkProcessor(get()) }
    single<LinkProcessor>(named("downloads")) { DownloadsLinkProcessor(get()) }
    single<LinkProcessor>(named("profile")) { ProfileLinkProcessor(get()) }
    single<LinkProcessor>(named("courses")) { CoursesLinkProcessor(get()) }
    single<LinkProcessor>(named("discover")) { DiscoverLinkProcessor(get()) }
    single<LinkProcessor>(named("wishlists")) { WishlistLinkProcessor() }
    single<LinkProcessor>(named("login")) { LoginLinkProcessor() }
    single<LinkProcessor>(named("mySettings")) { SettingsLinkProcessor() }
    single<LinkProcessor>(named("signup")) { SignupLinkProcessor() }
    single<LinkProcessor>(named("confirmation")) { AppsLinkProcessor() }
    single { CourseAccessInteractor(get(), get()) }
    single { CommunityRepositories(get(), get()) }
    single<LinkProcessor>(named("project")) { ProjectLinkProcessor() }
    single<LinkProcessor>(named("app_link_project")) { ProjectDeepLink() }
    single<LinkProcessor>(named("app_link_project_to_discover")) { ProjectListDeepLink() }
    single<LinkProcessor>(named("app_link_about_contact")) { AboutContactDeepLink(get(), get()) }
    single<LinkProcessor>(named("app_link_category_landing")) { CategoryLandingDeepLink(get()) }
    single<LinkProcessor>(named("app_link_following_followers")) { FollowingFollowersDeepLink(get()) }
    single<LinkProcessor>(named("app_link_course_search_software")) { CourseSearchSoftwareDeepLink(get()) }
    single<LinkProcessor>(named("app_link_courses_to_discover")) { CoursesToDiscoverDeepLink(get()) }
    single<LinkProcessor>(named("app_link_terms")) { TermsDeepLink(get()) }
    single<LinkProcessor>(named("app_link_plus_pro")) { PlusProDeepLink(get()) }
    single<LinkProcessor>(named("app_link_keep_on_creating")) { KeepOnCreatingDeepLink(get()) }
    single<LinkProcessor>(named("app_link_my_courses")) { MyCoursesDeepLink(get()) }
    single<LinkProcessor>(named("general_app_link")) { GeneralDeepLink(get()) }
    single<LinkProcessor>(named("app_link_courses_purchased_landing")) { CoursesPurchasedLandingDeepLink(get()) }
    single<LinkProcessor>(named("app_link_courses_projects_purchased_landing")) { CoursesProjectsPurchasedLandingDeepLink(get()) }
    single<LinkProcessor>(named("app_link_courses_community")) { CoursesCommunityDeepLink(get()) }
    single<LinkProcessor>(named("app_link_courses_lesson_purchased_landing")) { CoursesLessonPurchasedLandingDeepLink(get()) }
    single<LinkProcessor>(named("app_link_courses_community_topic_detail")) { CommunityTopicDetailDeepLink(get()) }
    single<LinkProcessor>(named("app_link_courses_see_more")) { CoursesSeeMoreDeepLink(get()) }
    single<LinkProcessor>(named("app_link_courses_community_topic_post_detail")) { CommunityTopicPostDetailDeepLink(get()) }
    // Koin keys a binding on type plus qualifier, so names reused across LinkProcessor,
    // DeepLinkRoute and RedirectHandler stay separate entries.
    single<DeepLinkRoute>(named("my_courses")) { MyCoursesRoute(get()) }
    single<DeepLinkRoute>(named("basics")) { BasicsRoute(get()) }
    single<DeepLinkRoute>(named("area_courses")) { AreaCoursesRoute(get()) }
    single<DeepLinkRoute>(named("courses_by_teacher")) { CoursesByTeacherRoute(get()) }
    single<LinkProcessor>(named("fromEmail")) { FromEmailLinkProcessor(get()) }
    // "project" here and on the LinkProcessor above are distinct bindings, as are the two
    // "courses" bindings.
    single<RedirectHandler>(named("project")) { ProjectRedirectHandler(get()) }
    single<RedirectHandler>(named("courses")) { CoursesRedirectHandler(get()) }
    single<RedirectHandler>(named("open_courses")) { OpenCoursesRedirectHandler(get()) }
    single { AppConfig(get()) }
    single { ProgressSource(get()) }
    single { SettingsFile(get()) }
    single { PostTopicSource(get()) }
}
