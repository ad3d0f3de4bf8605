/*
 * Koin definition creating a RequestHandler, with its appConfig argument resolved from the scope
 * by type.
 */
package app.di.modules

import app.api.RequestHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SingleDepHandlerDefinition: Function2<Scope, ParametersHolder, RequestHandler> = { scope, _ ->
  RequestHandler(appConfig = scope.get())
}
