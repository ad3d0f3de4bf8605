/*
 * Builds CategoryDependencies as a Koin definition from a LibrarySource and an ErrorMapper, both
 * resolved by type from the given scope; if either type has no matching definition, Koin throws
 * here.
 */
package app.di14

import apierror.ErrorMapper
import app.courses.api.LibrarySource
import app.courses6.CategoryDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleDependencyFactory : Function2<Scope, ParametersHolder, CategoryDependencies> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CategoryDependencies {
        val librarySource: LibrarySource = p1.get(LibrarySource::class, null, null)
        val errorMapper: ErrorMapper = p1.get(ErrorMapper::class, null, null)
        return CategoryDependencies(librarySource, errorMapper)
    }
}
