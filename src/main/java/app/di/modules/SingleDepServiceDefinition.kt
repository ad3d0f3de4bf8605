/*
 * Koin definition creating a BasicsCategoryRoute whose uri utilities are resolved from the scope
 * by parameter type.
 */
package app.di.modules

import app.courses.redirect.BasicsCategoryRoute
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SingleDepServiceDefinition: Function2<Scope, ParametersHolder, BasicsCategoryRoute> = { scope, _ ->
  BasicsCategoryRoute(uriUtils = scope.get())
}
