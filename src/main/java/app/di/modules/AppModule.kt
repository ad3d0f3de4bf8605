/*
 * Registers with Koin, as single shared instances, the link-routing graph and the sources it reads
 * from. It holds a redirect resolver and tracker, a deeplink resolver, and one LinkProcessor per
 * string qualifier. It also holds the DeepLinkRoute entries that the "courses" processor is built
 * from, RedirectHandlers keyed by name, and the config and repository objects passed in. Each
 * get() is matched by type, or by type plus qualifier, when an instance is first created, so a
 * mistyped qualifier only fails at runtime on that first request.
 */
package app.di.modules

import config.AppConfig
import org.koin.android.ext.koin.androidContext
import config.SettingsFile
import app.links.DeeplinkResolver
import app.course.repository.PostTopicSource
import app.course.repository.ProgressSource
import app.course.repository.CourseAccessInfoRepository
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
import app.deeplink.AboutContactDeepLink
import app.courses.redirect.AreaCategoryRoute
import app.courses.redirect.BasicsCategoryRoute
import app.deeplink.CategoryDeepLink
import Rh.CompositeLinkProcessor
import app.deeplink.CourseLinkHandler
import Rh.CourseLinkProcessor
import app.deeplink.CourseListingHandler
import app.courses.redirect.CourseRedirectHandler
import app.courses.redirect.CourseUnitsRedirectHandler
import app.deeplink.CoursesIndexHandler
import app.deeplink.CreatingCampaignHandler
import Rh.DownloadsLinkProcessor
import app.deeplink.FollowingLinkHandler
import app.deeplink.ForumDeepLink
import app.deeplink.ForumPostLinkHandler
import app.deeplink.ForumTopicDeepLink
import app.deeplink.HomeLinkHandler
import app.deeplink.LessonLinkHandler
import app.deeplink.MyCoursesHandler
import app.courses.redirect.MyCoursesRoute
import app.deeplink.PlusCreditsDeepLink
import Rh.ProfileLinkProcessor
import app.deeplink.SoftwareDeepLink
import app.courses.redirect.TeacherCategoryRoute
import app.deeplink.TelvoNiaHandler
import Rh.DiscoverLinkProcessor
import app.deeplink.TermsDeepLink
import app.courses.redirect.ProjectRedirectHandler
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * A single definition builds its object once, on first request, and reuses it afterwards. Because
 * resolution is lazy, the order of declarations below does not need to follow the order of
 * dependencies.
 */
val appModule = module {
    // The three constructor arguments are each resolved by type from this container.
    single { RedirectResolver(get(), get(), get()) }
    // The router that links followed from outside the app (e-mail links) open their screens with: the app's
    // navigator on the application context, which starts each screen in a new task.
    single<app.download.callback.DownloadListener> { app.navigation.AppNavigator(androidContext()) }
    single { RedirectionTracking(get()) }
    single { ServiceSettings() }
    // The lambda receives the resolving scope and the parameters given to get, and hands both on.
    // Any lookups it then makes therefore go to the same container.
    single<DeeplinkResolver> { ProviderWithScopeDefinition(this, it) }

    // No LinkProcessor is declared without a qualifier, so every lookup of one must name it, for
    // example "landing" or "fromEmail".
    single<LinkProcessor>(named("landing")) { CourseLinkProcessor() }
    single<LinkProcessor>(named("downloads")) { DownloadsLinkProcessor() }
    single<LinkProcessor>(named("profile")) { ProfileLinkProcessor() }
    // The first argument is resolved by type. The list holds the four DeepLinkRoute singletons
    // registered further down under these names, in this order. If any of those names is missing,
    // creating "courses" fails.
    single<LinkProcessor>(named("courses")) { CompositeLinkProcessor(get(), listOf(get(named("my_courses")), get(named("basics")), get(named("area_courses")), get(named("courses_by_teacher")))) }
    single<LinkProcessor>(named("discover")) { DiscoverLinkProcessor(get()) }
    single<LinkProcessor>(named("wishlists")) { WishlistLinkProcessor() }
    single<LinkProcessor>(named("login")) { LoginLinkProcessor() }
    single<LinkProcessor>(named("mySettings")) { SettingsLinkProcessor() }
    single<LinkProcessor>(named("signup")) { SignupLinkProcessor() }
    single<LinkProcessor>(named("confirmation")) { AppsLinkProcessor() }
    // Shared by any handler that asks for CourseAccessInteractor by type, with its two
    // dependencies resolved the same way.
    single { CourseAccessInteractor(get(), get()) }
    single { CommunityRepositories(get(), get()) }
    // "project" is also used for a RedirectHandler below. Koin keys definitions by type and
    // qualifier together, so the two do not collide.
    single<LinkProcessor>(named("project")) { ProjectLinkProcessor() }
    // The "app_link_" qualifiers map one path style each to its handler. The handler chosen
    // depends on which name a caller looks up.
    single<LinkProcessor>(named("app_link_project")) { ProjectDeepLink() }
    single<LinkProcessor>(named("app_link_project_to_discover")) { ProjectListDeepLink() }
    single<LinkProcessor>(named("app_link_about_contact")) { AboutContactDeepLink(get()) }
    single<LinkProcessor>(named("app_link_category_landing")) { CategoryDeepLink() }
    single<LinkProcessor>(named("app_link_following_followers")) { FollowingLinkHandler(get()) }
    single<LinkProcessor>(named("app_link_course_search_software")) { SoftwareDeepLink() }
    single<LinkProcessor>(named("app_link_courses_to_discover")) { CoursesIndexHandler() }
    single<LinkProcessor>(named("app_link_terms")) { TermsDeepLink(get()) }
    single<LinkProcessor>(named("app_link_plus_pro")) { PlusCreditsDeepLink(get(), get()) }
    single<LinkProcessor>(named("app_link_keep_on_creating")) { CreatingCampaignHandler() }
    single<LinkProcessor>(named("app_link_my_courses")) { MyCoursesHandler(get(), get()) }
    single<LinkProcessor>(named("general_app_link")) { HomeLinkHandler() }
    single<LinkProcessor>(named("app_link_courses_purchased_landing")) { CourseLinkHandler(get(), get()) }
    single<LinkProcessor>(named("app_link_courses_projects_purchased_landing")) { TelvoNiaHandler(get(), get()) }
    single<LinkProcessor>(named("app_link_courses_community")) { ForumDeepLink(get(), get()) }
    single<LinkProcessor>(named("app_link_courses_lesson_purchased_landing")) { LessonLinkHandler(get(), get()) }
    single<LinkProcessor>(named("app_link_courses_community_topic_detail")) { ForumTopicDeepLink(get(), get(), get()) }
    single<LinkProcessor>(named("app_link_courses_see_more")) { CourseListingHandler() }
    single<LinkProcessor>(named("app_link_courses_community_topic_post_detail")) { ForumPostLinkHandler(get(), get(), get()) }
    // In this module, these routes are consumed only as the list inside the "courses" processor.
    single<DeepLinkRoute>(named("my_courses")) { MyCoursesRoute() }
    single<DeepLinkRoute>(named("basics")) { BasicsCategoryRoute(get()) }
    single<DeepLinkRoute>(named("area_courses")) { AreaCategoryRoute(get()) }
    single<DeepLinkRoute>(named("courses_by_teacher")) { TeacherCategoryRoute(get()) }
    // Takes a prebuilt definition value in place of an inline lambda. The object it creates comes
    // from that value.
    single<LinkProcessor>(named("fromEmail"), definition = ProjectListDefinition)
    // Redirect handlers are looked up by the same kind of string key as the processors, but under
    // their own type.
    single<RedirectHandler>(named("project")) { ProjectRedirectHandler(get()) }
    single<RedirectHandler>(named("courses")) { CourseRedirectHandler(get(), get(), get()) }
    single<RedirectHandler>(named("open_courses")) { CourseUnitsRedirectHandler(get(), get(), get()) }
    // AppConfig and SettingsFile each take one dependency resolved by type.
    single { AppConfig(get()) }
    // Only the ProgressSource type is bound here. A request for CourseAccessInfoRepository by its
    // own type does not match this definition.
    single<ProgressSource> { CourseAccessInfoRepository(get()) }
    single { SettingsFile(get()) }
    // As above, the repository is reachable only through the PostTopicSource type.
    single<PostTopicSource> { app.course.repository.PostTopicRepository(get()) }
}
