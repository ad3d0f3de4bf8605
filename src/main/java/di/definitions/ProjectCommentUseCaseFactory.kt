/*
 * Builds the ProjectCommentUseCase that DraveTiaViewModel receives, from the shared
 * SearchRepository and the ErrorMapper in the scope; parameters passed at injection are not read.
 */
package di.definitions

import app.projects.usecases.ProjectCommentUseCase
import app.remote3.SearchRepository
import apierror.ErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProjectCommentUseCaseFactory : (Scope, ParametersHolder) -> ProjectCommentUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ProjectCommentUseCase =
        ProjectCommentUseCase(
            scope.get<SearchRepository>(),
            scope.get<ErrorMapper>()
        )
}
