/*
 * Koin definition creating an AreaCategoryRoute whose uri utilities are resolved from the scope by
 * parameter type.
 */
package app.di.modules

import app.courses.redirect.AreaCategoryRoute
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SingleDepBuilderDefinition: Function2<Scope, ParametersHolder, AreaCategoryRoute> = { scope, _ ->
  AreaCategoryRoute(uriUtils = scope.get())
}
