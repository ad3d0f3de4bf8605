/*
 * Assembles a DraveTiaViewModel from eleven dependencies, each resolved by type from the Koin
 * scope in the order its constructor takes them; no injection parameters are used.
 */
package di.definitions

import dravetia.DraveTiaViewModel
import app.projects.usecases.ProjectCommentsPageUseCase
import app.projects.usecases.ProjectUseCase
import app.projects.usecases.CommentVoteUseCase
import app.projects.usecases.ProjectCommentUseCase
import app.projects.usecases.LocalStorageHolder
import app.projects.usecases.ProjectDetailUseCase
import app.locale.LocaleProvider
import app.logging2.Logger2
import analytics4.LikeAnalytics
import app.util.supplier.UserPlusRepository
import app.error.ErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DraveTiaViewModelFactory : (Scope, ParametersHolder) -> DraveTiaViewModel {

    /**
     * Seven of these arguments are appModule singles: the five use cases, LocalStorageHolder and
     * LikeAnalytics. Every DraveTiaViewModel therefore shares those instances. LocaleProvider,
     * Logger2, UserPlusRepository and ErrorMapper are not declared there, so they must be
     * resolvable from the scope, or Koin throws when the view model is first requested.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DraveTiaViewModel =
        DraveTiaViewModel(
            scope.get<ProjectCommentsPageUseCase>(),
            scope.get<ProjectUseCase>(),
            scope.get<CommentVoteUseCase>(),
            scope.get<ProjectCommentUseCase>(),
            scope.get<LocaleProvider>(),
            scope.get<LocalStorageHolder>(),
            scope.get<Logger2>(),
            scope.get<ProjectDetailUseCase>(),
            scope.get<LikeAnalytics>(),
            scope.get<UserPlusRepository>(),
            scope.get<ErrorMapper>()
        )
}
