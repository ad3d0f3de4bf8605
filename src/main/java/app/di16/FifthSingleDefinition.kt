/*
 * Koin definition that ignores scope and parameters and returns a new CourseLessonMapper; bound as
 * a single, so Koin keeps one instance.
 */
package app.di16

import app.mapper2.CourseLessonMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FifthSingleDefinition : Function2<Scope, ParametersHolder, CourseLessonMapper> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): CourseLessonMapper {
        return CourseLessonMapper()
    }
}
