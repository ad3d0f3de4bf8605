/*
 * Creates a CourseMapper with no arguments, reading nothing from the scope or the parameters.
 */
package app.di16

import app.mapper2.CourseMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CourseMapperDefinition : Function2<Scope, ParametersHolder, CourseMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CourseMapper =
        CourseMapper()
}
