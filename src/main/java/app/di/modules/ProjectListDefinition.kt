/*
 * Builds an EmailLinkProcessor for Koin, taking its redirection manager and router from the scope
 * by type, plus three RedirectHandler instances picked by string qualifier.
 */
package app.di.modules

import app.courses.redirect.RedirectHandler
import Rh.EmailLinkProcessor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal val ProjectListDefinition: Function2<Scope, ParametersHolder, EmailLinkProcessor> = { scope, _ ->
  EmailLinkProcessor(redirectionManager = scope.get(),
      router = scope.get(), subProcessors = listOf(scope.get<RedirectHandler>(qualifier = StringQualifier("project")),
      scope.get<RedirectHandler>(qualifier = StringQualifier("courses")),
      scope.get<RedirectHandler>(qualifier = StringQualifier("open_courses"))))
}
