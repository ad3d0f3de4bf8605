/*
 * Builds a fresh EmptyCourseMapper as a Koin definition; it involves no scope lookups or
 * parameters.
 */
package app.di14

import app.course.mapping2.EmptyCourseMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmptyRepositoryFactory : Function2<Scope, ParametersHolder, EmptyCourseMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): EmptyCourseMapper {
        return EmptyCourseMapper()
    }
}
