package app.di3

import apierror.ErrorMapper
import app.repositories.ProgressRepository
import shared.items.ItemsSource

object ProgressRepositoryDefinition : (xu.a_2, uu.a_2) -> Any
{
    // Dependencies are resolved from scope without qualifiers. The parameters in par are not used.
    override fun invoke(scope: xu.a_2, par: uu.a_2): Any
    {
        return ProgressRepository(
            scope.a(null, ItemsSource::class, null) as ItemsSource,
            scope.a(null, ErrorMapper::class, null) as ErrorMapper)
    }
}
