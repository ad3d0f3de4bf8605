/*
 * Koin definition creating a CourseRedirectHandler whose session, repository and redirection
 * tracking are each resolved from the scope by declared parameter type; parameters are unused.
 */
package app.di.modules

import app.courses.redirect.CourseRedirectHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val TripleDepLinkDefinition: Function2<Scope, ParametersHolder, CourseRedirectHandler> = { scope, _ ->
  CourseRedirectHandler(session = scope.get(),
      repository = scope.get(), redirectionTracking = scope.get())
}
