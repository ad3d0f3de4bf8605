/*
 * Returns the CourseProductMapper object itself rather than a new instance, and consults neither
 * the scope nor the parameters.
 */
package app.di20

import app.courses.mapper.CourseProductMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinFactoryJ: Function2<Scope, ParametersHolder, CourseProductMapper> {
  override fun invoke(p1: Scope, p2: ParametersHolder): CourseProductMapper = CourseProductMapper
}
