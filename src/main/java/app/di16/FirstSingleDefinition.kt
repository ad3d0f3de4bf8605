/*
 * Koin definition that ignores scope and parameters and returns a new CourseMapper; bound as a
 * single, so Koin keeps one instance.
 */
package app.di16

import app.mapper2.CourseMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FirstSingleDefinition : Function2<Scope, ParametersHolder, CourseMapper> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): CourseMapper {
        return CourseMapper()
    }
}
