/*
 * Resolves the session from the Koin scope and hands it to a new TermsDeepLink; the parameters
 * holder is ignored.
 */
package app.di.modules

import app.deeplink.TermsDeepLink
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class TermsDeepLinkModule : Function2<Scope, ParametersHolder, TermsDeepLink> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TermsDeepLink {
        return TermsDeepLink(
            session = scope.get(),
        )
    }
}
