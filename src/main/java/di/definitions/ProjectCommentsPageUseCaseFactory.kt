/*
 * Builds a ProjectCommentsPageUseCase from four scope lookups, passed in its constructor order:
 * UserRepository, SessionManager, SearchRepository and ErrorMapper.
 */
package di.definitions

import app.projects.usecases.ProjectCommentsPageUseCase
import app.remote3.SearchRepository
import session.auth.SessionManager
import domain.user.UserRepository
import apierror.ErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProjectCommentsPageUseCaseFactory : (Scope, ParametersHolder) -> ProjectCommentsPageUseCase {

    /**
     * UserRepository and SessionManager are not declared in appModule, so they must be resolvable
     * from another loaded module.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProjectCommentsPageUseCase =
        ProjectCommentsPageUseCase(
            scope.get<UserRepository>(),
            scope.get<SessionManager>(),
            scope.get<SearchRepository>(),
            scope.get<ErrorMapper>()
        )
}
