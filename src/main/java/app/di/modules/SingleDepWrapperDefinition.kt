/*
 * Koin definition creating a TeacherCategoryRoute whose uri utilities are resolved from the scope
 * by parameter type.
 */
package app.di.modules

import app.courses.redirect.TeacherCategoryRoute
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SingleDepWrapperDefinition: Function2<Scope, ParametersHolder, TeacherCategoryRoute> = { scope, _ ->
  TeacherCategoryRoute(uriUtils = scope.get())
}
