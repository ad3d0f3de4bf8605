/*
 * Builds the ProjectsPager single on the shared SearchRepository and ErrorMapper; none of the view
 * model factories in this package request it directly.
 */
package di.definitions

import app.projects.paging.ProjectsPager
import app.remote3.SearchRepository
import apierror.ErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProjectsPagerFactory : (Scope, ParametersHolder) -> ProjectsPager {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ProjectsPager =
        ProjectsPager(
            scope.get<SearchRepository>(),
            scope.get<ErrorMapper>()
        )
}
