/*
 * Koin definition creating a DiscoverLinkProcessor whose uri utilities are resolved from the scope
 * by parameter type.
 */
package app.di.modules

import Rh.DiscoverLinkProcessor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SingleDepRepositoryDefinition: Function2<Scope, ParametersHolder, DiscoverLinkProcessor> = { scope, _ ->
  DiscoverLinkProcessor(
      uriUtils = scope.get())
}
