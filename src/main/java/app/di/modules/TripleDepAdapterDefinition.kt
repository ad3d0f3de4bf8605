/*
 * Koin definition creating a CourseUnitsRedirectHandler whose session, repository and redirection
 * tracking are each resolved from the scope by their declared parameter types; parameters are
 * unused.
 */
package app.di.modules

import app.courses.redirect.CourseUnitsRedirectHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val TripleDepAdapterDefinition: Function2<Scope, ParametersHolder, CourseUnitsRedirectHandler> = { scope, _ ->
  CourseUnitsRedirectHandler(session =
      scope.get(), repository = scope.get(), redirectionTracking = scope.get())
}
