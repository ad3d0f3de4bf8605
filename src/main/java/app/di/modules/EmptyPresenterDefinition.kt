/*
 * Koin definition returning a new ProfileLinkProcessor; it reads nothing from scope or parameters.
 */
package app.di.modules

import Rh.ProfileLinkProcessor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val EmptyPresenterDefinition: Function2<Scope, ParametersHolder, ProfileLinkProcessor> = { _, _ ->
  ProfileLinkProcessor()
}
