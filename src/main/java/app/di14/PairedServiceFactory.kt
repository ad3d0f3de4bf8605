/*
 * Builds a CourseUseCase as a Koin definition by resolving a CourseRepository and an ErrorMapper
 * from the scope, each by type with no qualifier, and passing them to its constructor.
 */
package app.di14

import app.courses.api.CourseRepository
import app.courses6.CourseUseCase
import apierror.ErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PairedServiceFactory : Function2<Scope, ParametersHolder, CourseUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CourseUseCase {
        val courseRepository: CourseRepository = p1.get(CourseRepository::class, null, null)
        val errorMapper: ErrorMapper = p1.get(ErrorMapper::class, null, null)
        return CourseUseCase(courseRepository, errorMapper)
    }
}
