/*
 * Koin definition that builds a HomeLinkHandler with no constructor arguments, ignoring the scope
 * and parameters.
 */
package app.di.modules

import app.deeplink.HomeLinkHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class HomeLinkHandlerModule : Function2<Scope, ParametersHolder, HomeLinkHandler> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeLinkHandler {
        return HomeLinkHandler()
    }
}
