/*
 * Builds an AboutContactDeepLink for Koin by resolving its session from the scope by type; the
 * parameters holder is ignored.
 */
package app.di.modules

import app.deeplink.AboutContactDeepLink
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AboutContactDeepLinkModule : Function2<Scope, ParametersHolder, AboutContactDeepLink> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AboutContactDeepLink {
        return AboutContactDeepLink(
            session = scope.get(),
        )
    }
}
