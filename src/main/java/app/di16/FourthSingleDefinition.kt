/*
 * Koin definition that ignores scope and parameters and returns a new CourseUnitMapper; bound as a
 * single, so Koin keeps one instance.
 */
package app.di16

import app.mapper2.CourseUnitMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FourthSingleDefinition : Function2<Scope, ParametersHolder, CourseUnitMapper> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): CourseUnitMapper {
        return CourseUnitMapper()
    }
}
