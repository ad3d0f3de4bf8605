/*
 * Koin definition returning a new MyCoursesRoute; it reads nothing from scope or parameters.
 */
package app.di.modules

import app.courses.redirect.MyCoursesRoute
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val NoArgServiceDefinition: Function2<Scope, ParametersHolder, MyCoursesRoute> = { _, _ ->
  MyCoursesRoute()
}
