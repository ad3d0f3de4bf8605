/*
 * Builds a RedirectResolver from three scope-resolved dependencies: redirection tracking, an HTTPS
 * connection provider and a router. Koin throws if any one of them lacks a definition.
 */
package app.di.modules

import app.redirect.RedirectResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class TripleDependencyModule : Function2<Scope, ParametersHolder, RedirectResolver> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RedirectResolver {
        return RedirectResolver(
            redirectionTracking = scope.get(),
            httpsURLConnectionProvider = scope.get(),
            router = scope.get(),
        )
    }
}
