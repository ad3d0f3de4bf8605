/*
 * Builds a new CoursesHelper for Koin on each call, using nothing from the scope or the
 * parameters.
 */
package di2

import courses.helper.CoursesHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CoursesHelperFactory : Function2<Scope, ParametersHolder, CoursesHelper> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CoursesHelper {
    return CoursesHelper()
  }
}
