/*
 * Koin definition that returns a new CreatingCampaignHandler built without arguments, so the scope
 * and parameters passed in go unused.
 */
package app.di.modules

import app.deeplink.CreatingCampaignHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CreatingCampaignHandlerModule : Function2<Scope, ParametersHolder, CreatingCampaignHandler> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CreatingCampaignHandler {
        return CreatingCampaignHandler()
    }
}
