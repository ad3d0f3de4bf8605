/*
 * Builds a ProjectDetailUseCase from SearchRepository, SessionManager, UserRepository and
 * ErrorMapper, all looked up in the scope.
 */
package di.definitions

import app.projects.usecases.ProjectDetailUseCase
import app.remote3.SearchRepository
import session.auth.SessionManager
import domain.user.UserRepository
import apierror.ErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProjectDetailUseCaseFactory : (Scope, ParametersHolder) -> ProjectDetailUseCase {

    /**
     * The argument order here differs from ProjectCommentsPageUseCaseFactory's, so each list must
     * follow its own constructor.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProjectDetailUseCase =
        ProjectDetailUseCase(
            scope.get<SearchRepository>(),
            scope.get<SessionManager>(),
            scope.get<UserRepository>(),
            scope.get<ErrorMapper>()
        )
}
