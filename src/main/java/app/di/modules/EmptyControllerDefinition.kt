/*
 * Koin definition that ignores scope and parameters and returns a new DownloadsLinkProcessor.
 */
package app.di.modules

import Rh.DownloadsLinkProcessor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val EmptyControllerDefinition: Function2<Scope, ParametersHolder, DownloadsLinkProcessor> = { _, _ ->
  DownloadsLinkProcessor()
}
