/*
 * Builds a ProcessorDeeplinkResolver from every LinkProcessor the scope can resolve, plus a
 * redirection tracking instance resolved by type.
 */
package app.di.modules

import app.links.ProcessorDeeplinkResolver
import Rh.LinkProcessor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters are ignored.
 */
internal val ProviderWithScopeDefinition: Function2<Scope, ParametersHolder, ProcessorDeeplinkResolver> = { scope, _ ->
  ProcessorDeeplinkResolver(processors = scope.getAll<LinkProcessor>(),
      redirectionTracking = scope.get())
}
