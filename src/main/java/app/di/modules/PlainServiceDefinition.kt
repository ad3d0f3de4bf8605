/*
 * Koin definition returning a new ServiceSettings; it reads nothing from scope or parameters.
 */
package app.di.modules

import app.redirect.ServiceSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val PlainServiceDefinition: Function2<Scope, ParametersHolder, ServiceSettings> = { _, _ ->
  ServiceSettings()
}
