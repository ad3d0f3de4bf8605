/*
 * Builds LikeAnalytics around the scope's EventTracker, the same dependency AnalyticsHolderFactory
 * uses; injection parameters are ignored.
 */
package di.definitions

import analytics4.LikeAnalytics
import app.tracking9.EventTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LikeAnalyticsFactory : (Scope, ParametersHolder) -> LikeAnalytics {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LikeAnalytics =
        LikeAnalytics(scope.get<EventTracker>())
}
