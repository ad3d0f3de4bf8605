package app.di14

import apierror.ErrorMapper
import app.courses.api.LibrarySource
import app.courses6.CategoryDependencies

object SingleDependencyFactory : Function2<xu.a_2, uu.a_2, Any?> {
    override fun invoke(p1: xu.a_2, p2: uu.a_2): Any? {
        val librarySource: LibrarySource = p1.a(null, LibrarySource::class, null)
        val errorMapper: ErrorMapper = p1.a(null, ErrorMapper::class, null)
        // Argument order must match CategoryDependencies' constructor.
        return CategoryDependencies(librarySource, errorMapper)
    }
}
