/*
 * Builds a ProjectsErrorHandler from the shared SearchRepository and the scope's ErrorMapper.
 * Among the factories here, only ProjectCommentsViewModel asks for it, and injection parameters
 * are ignored.
 */
package di.definitions

import app.projects.usecases.ProjectsErrorHandler
import app.remote3.SearchRepository
import apierror.ErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProjectsErrorHandlerFactory : (Scope, ParametersHolder) -> ProjectsErrorHandler {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ProjectsErrorHandler =
        ProjectsErrorHandler(
            scope.get<SearchRepository>(),
            scope.get<ErrorMapper>()
        )
}
