/*
 * Builds the ProjectUseCase single from the shared SearchRepository and the scope's ErrorMapper;
 * both comment view models receive this one instance.
 */
package di.definitions

import app.projects.usecases.ProjectUseCase
import app.remote3.SearchRepository
import apierror.ErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProjectUseCaseFactory : (Scope, ParametersHolder) -> ProjectUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ProjectUseCase =
        ProjectUseCase(
            scope.get<SearchRepository>(),
            scope.get<ErrorMapper>()
        )
}
