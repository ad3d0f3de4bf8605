/*
 * Creates a ContentRepository from an unqualified ResourceDataSource and ErrorMapper. Neither is
 * registered in this module, so both must come from another loaded module.
 */
package app.di3

import app.download.ResourceDataSource
import apierror.ErrorMapper
import app.repositories.ContentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContentRepositoryDefinition : (Scope, ParametersHolder) -> Any
{
    override fun invoke(scope: Scope, par: ParametersHolder): Any
    {
        return ContentRepository(
            scope.get(ResourceDataSource::class, null, null) as ResourceDataSource,
            scope.get(ErrorMapper::class, null, null) as ErrorMapper)
    }
}
