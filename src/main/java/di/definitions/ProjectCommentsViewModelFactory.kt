/*
 * Builds ProjectCommentsViewModel from sixteen dependencies resolved by type from the Koin scope,
 * in the order its constructor takes them; the parameters holder is never read.
 */
package di.definitions

import app.logging.Logger
import app.project.viewmodel.ProjectCommentsViewModel
import app.projects.usecases.ProjectDetailUseCase
import app.projects.usecases.CommentVoteUseCase
import app.projects.usecases.ProjectsErrorHandler
import app.projects.usecases.ProjectUseCase
import app.projects.usecases.LocalStorageHolder
import locale.LocaleHolder
import app.locale.LocaleProvider
import app.util.supplier.UserPlusRepository
import app.error.ErrorMapper
import projects.ProjectContentMapper
import social.SocialUserDependencies
import social.SocialUserActionDependencies
import app.analytics6.AnalyticsHolder
import app.logging2.Logger2
import analytics4.LikeAnalytics
import app.tracking10.LessonTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProjectCommentsViewModelFactory : (Scope, ParametersHolder) -> ProjectCommentsViewModel {

    /**
     * Nine of these come from appModule singles and are shared with other consumers;
     * CommentVoteUseCase, for instance, also goes to DraveTiaViewModel. The other seven must be
     * resolvable elsewhere, or Koin throws when the view model is first requested: LocaleProvider,
     * UserPlusRepository, ErrorMapper, the two social dependency types, Logger and LessonTracker.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProjectCommentsViewModel =
        ProjectCommentsViewModel(
            scope.get<ProjectDetailUseCase>(),
            scope.get<CommentVoteUseCase>(),
            scope.get<ProjectsErrorHandler>(),
            scope.get<ProjectUseCase>(),
            scope.get<LocaleHolder>(),
            scope.get<LocalStorageHolder>(),
            scope.get<LocaleProvider>(),
            scope.get<UserPlusRepository>(),
            scope.get<ErrorMapper>(),
            scope.get<ProjectContentMapper>(),
            scope.get<SocialUserDependencies>(),
            scope.get<SocialUserActionDependencies>(),
            scope.get<AnalyticsHolder>(),
            scope.get<Logger>(),
            scope.get<LikeAnalytics>(),
            scope.get<LessonTracker>()
        )
}
