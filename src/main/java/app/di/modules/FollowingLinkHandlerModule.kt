/*
 * Resolves the session from the Koin scope and passes it to a new FollowingLinkHandler; the
 * parameters holder plays no part.
 */
package app.di.modules

import app.deeplink.FollowingLinkHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FollowingLinkHandlerModule : Function2<Scope, ParametersHolder, FollowingLinkHandler> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FollowingLinkHandler {
        return FollowingLinkHandler(
            session = scope.get(),
        )
    }
}
