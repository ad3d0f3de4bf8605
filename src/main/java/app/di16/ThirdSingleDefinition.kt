/*
 * Koin definition that ignores scope and parameters and returns a new CourseSectionMapper; bound
 * as a single, so Koin keeps one instance.
 */
package app.di16

import app.mapper2.CourseSectionMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ThirdSingleDefinition : Function2<Scope, ParametersHolder, CourseSectionMapper> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): CourseSectionMapper {
        return CourseSectionMapper()
    }
}
