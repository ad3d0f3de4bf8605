/*
 * Koin definition that ignores scope and parameters and returns a new CourseTypeMapper; bound as a
 * single, so Koin keeps one instance.
 */
package app.di16

import app.mapper2.CourseTypeMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SecondSingleDefinition : Function2<Scope, ParametersHolder, CourseTypeMapper> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): CourseTypeMapper {
        return CourseTypeMapper()
    }
}
