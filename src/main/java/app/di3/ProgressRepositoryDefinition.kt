/*
 * Creates a ProgressRepository from ItemsSource and ErrorMapper. Resolving ItemsSource also builds
 * the CertificatesRepository and the DataSource it depends on.
 */
package app.di3

import apierror.ErrorMapper
import app.repositories.ProgressRepository
import shared.items.ItemsSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProgressRepositoryDefinition : (Scope, ParametersHolder) -> Any
{
    override fun invoke(scope: Scope, par: ParametersHolder): Any
    {
        return ProgressRepository(
            scope.get(ItemsSource::class, null, null) as ItemsSource,
            scope.get(ErrorMapper::class, null, null) as ErrorMapper)
    }
}
