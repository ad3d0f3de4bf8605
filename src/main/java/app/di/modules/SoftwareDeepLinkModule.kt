/*
 * Koin definition that returns a new SoftwareDeepLink with no dependencies, leaving the scope and
 * parameters unused.
 */
package app.di.modules

import app.deeplink.SoftwareDeepLink
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SoftwareDeepLinkModule : Function2<Scope, ParametersHolder, SoftwareDeepLink> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SoftwareDeepLink {
        return SoftwareDeepLink()
    }
}
