/*
 * Builds a CommentVoteUseCase from the scope's SearchRepository and ErrorMapper. Because appModule
 * registers it as a single, the result is cached and reused by both comment view models.
 */
package di.definitions

import app.projects.usecases.CommentVoteUseCase
import app.remote3.SearchRepository
import apierror.ErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CommentVoteUseCaseFactory : (Scope, ParametersHolder) -> CommentVoteUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): CommentVoteUseCase =
        CommentVoteUseCase(
            scope.get<SearchRepository>(),
            scope.get<ErrorMapper>()
        )
}
