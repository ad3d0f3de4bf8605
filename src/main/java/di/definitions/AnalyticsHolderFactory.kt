/*
 * Builds an AnalyticsHolder for Koin from the EventTracker in the resolving scope; the parameters
 * holder is never read, so callers pass none.
 */
package di.definitions

import app.analytics6.AnalyticsHolder
import app.tracking9.EventTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AnalyticsHolderFactory : (Scope, ParametersHolder) -> AnalyticsHolder {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AnalyticsHolder =
        AnalyticsHolder(scope.get<EventTracker>())
}
