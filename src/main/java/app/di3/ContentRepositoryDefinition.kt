package app.di3

import app.download.ResourceDataSource
import apierror.ErrorMapper
import app.repositories.ContentRepository

object ContentRepositoryDefinition : (xu.a_2, uu.a_2) -> Any
{
    // Dependencies are resolved from scope without qualifiers. The parameters in par are not used.
    override fun invoke(scope: xu.a_2, par: uu.a_2): Any
    {
        return ContentRepository(
            scope.a(null, ResourceDataSource::class, null) as ResourceDataSource,
            scope.a(null, ErrorMapper::class, null) as ErrorMapper)
    }
}
