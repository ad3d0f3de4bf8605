/*
 * Koin definition creating a ProjectRedirectHandler whose redirection tracking dependency is
 * resolved from the scope by type; parameters are ignored.
 */
package app.di.modules

import app.courses.redirect.ProjectRedirectHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SingleDepListDefinition: Function2<Scope, ParametersHolder, ProjectRedirectHandler> = { scope, _ ->
  ProjectRedirectHandler(redirectionTracking = scope.get())
}
