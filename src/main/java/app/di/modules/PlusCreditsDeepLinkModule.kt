/*
 * Creates a PlusCreditsDeepLink from the scope's session and its repository, with the repository's
 * type set by the constructor's declared parameter.
 */
package app.di.modules

import app.deeplink.PlusCreditsDeepLink
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PlusCreditsDeepLinkModule : Function2<Scope, ParametersHolder, PlusCreditsDeepLink> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlusCreditsDeepLink {
        return PlusCreditsDeepLink(
            session = scope.get(),
            repository = scope.get(),
        )
    }
}
