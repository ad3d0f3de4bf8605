/*
 * Wires a ForumDeepLink for Koin with the session and the full-access course check, both resolved
 * from the scope by type; parameters are ignored.
 */
package app.di.modules

import app.deeplink.ForumDeepLink
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ForumDeepLinkModule : Function2<Scope, ParametersHolder, ForumDeepLink> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ForumDeepLink {
        return ForumDeepLink(
            session = scope.get(),
            checkFullAccessCourse = scope.get(),
        )
    }
}
