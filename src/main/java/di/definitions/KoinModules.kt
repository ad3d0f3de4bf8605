/*
 * Declares the Koin module that wires the project and comment screens: view models go through
 * viewModel, shared services through single, and activity-bound navigators through factory. Most
 * entries hand off to the factory objects in this package, and each of those pulls its own
 * dependencies from the scope when first asked. The order of declarations therefore does not
 * matter. Types such as EventTracker, KeyValueStorage, SessionManager and the Apollo client are
 * requested by those factories but not declared here, so a module loaded alongside this one has to
 * provide them.
 */
package di.definitions

import app.projects.usecases.LocalStorageHolder
import app.projects.usecases.ProjectCommentUseCase
import app.projects.usecases.ProjectsErrorHandler
import app.projects.usecases.ProjectUseCase
import app.projects.usecases.ProjectDetailUseCase
import app.projects.usecases.CommentVoteUseCase
import app.projects.usecases.ProjectCommentsPageUseCase
import app.projects.paging.ProjectsPager
import app.remote3.SearchRepository
import app.community2.CommunityRepository
import app.project.viewmodel.ProjectCommentsViewModel
import app.viewmodel.BaseViewModel3
import dravetia.CommentInputViewModel
import dravetia.DraveTiaViewModel
import locale.LocaleHolder
import projects.ProjectContentMapper
import app.theme.badges.BadgeStyles
import analytics4.LikeAnalytics
import app.analytics6.AnalyticsHolder
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import androidx.appcompat.app.AppCompatActivity
import controllers.ProjectViewerController
import navigation.ProfileNavigator
import org.koin.dsl.module

@JvmField
val appModule: Module = module {
    // viewModel definitions tie each instance to its ViewModelStoreOwner, so it survives
    // configuration changes and is built anew only for a new owner.
    viewModel<BaseViewModel3>(definition = BaseViewModel3Factory)
    viewModel<CommentInputViewModel>(definition = CommentInputViewModelFactory)
    viewModel<ProjectCommentsViewModel>(definition = ProjectCommentsViewModelFactory)
    viewModel<DraveTiaViewModel>(definition = DraveTiaViewModelFactory)
    // Each single is built on its first request and then shared by every consumer. For example,
    // the one SearchRepository instance goes to all seven of its consumers here: five use cases,
    // the error handler and the pager.
    single<LocalStorageHolder>(definition = LocalStorageHolderFactory)
    single<LocaleHolder>(definition = LocaleHolderFactory)
    single<ProjectCommentUseCase>(definition = ProjectCommentUseCaseFactory)
    single<ProjectsErrorHandler>(definition = ProjectsErrorHandlerFactory)
    single<ProjectUseCase>(definition = ProjectUseCaseFactory)
    single<ProjectDetailUseCase>(definition = ProjectDetailUseCaseFactory)
    single<CommentVoteUseCase>(definition = CommentVoteUseCaseFactory)
    single<ProjectsPager>(definition = ProjectsPagerFactory)
    // SearchRepository needs CommunityRepository, which in turn needs the Apollo client, so the
    // first request resolves that chain from the bottom up.
    single<SearchRepository>(definition = SearchRepositoryFactory)
    single<CommunityRepository>(definition = CommunityRepositoryFactory)
    single<ProjectCommentsPageUseCase>(definition = ProjectCommentsPageUseCaseFactory)
    single<ProjectContentMapper>(definition = ProjectContentMapperFactory)
    // BadgeStyles takes no arguments, so it is built inline; ProjectContentMapper receives this
    // same instance.
    single { BadgeStyles() }
    single<LikeAnalytics>(definition = LikeAnalyticsFactory)
    single<AnalyticsHolder>(definition = AnalyticsHolderFactory)
    // The project viewer's navigation, built for the activity passed as its parameter.
    factory<ProjectViewerController> { (activity: AppCompatActivity) -> ProjectViewerController(activity) }
    // The all-comments screen's way to a user's profile, built for the activity passed as its parameter.
    factory<ProfileNavigator> { (activity: AppCompatActivity) -> ProfileNavigator(activity) }
}
