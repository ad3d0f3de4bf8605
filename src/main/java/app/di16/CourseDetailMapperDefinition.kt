/*
 * Creates a CourseDetailMapper with no constructor arguments, reading neither the scope nor the
 * parameters.
 */
package app.di16

import app.course.mapping.CourseDetailMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CourseDetailMapperDefinition : Function2<Scope, ParametersHolder, CourseDetailMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CourseDetailMapper =
        CourseDetailMapper()
}
