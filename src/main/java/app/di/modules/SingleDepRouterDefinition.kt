/*
 * Koin definition creating an ApiRouter, with its preferences resolved from the scope by type.
 */
package app.di.modules

import app.api.ApiRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SingleDepRouterDefinition: Function2<Scope, ParametersHolder, ApiRouter> = { scope, _ ->
  ApiRouter(preferences = scope.get())
}
