/*
 * Builds a TrackerHolder for Koin around the EventTracker resolved from the scope; AppModules
 * registers it under a singleton definition.
 */
package di2

import app.tracking9.EventTracker
import app.tracking2.TrackerHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TrackerHolderSingleton : Function2<Scope, ParametersHolder, TrackerHolder> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): TrackerHolder {
    return TrackerHolder(
            scope.get(EventTracker::class, null, null) as EventTracker,
    )
  }
}
