package app.courses.di2

import app.tracking8.EventsTrackerWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds an EventsTrackerWrapper around the scope's events tracker; the module registers it as a
 * single, shared instance.
 */
object SingleSubscriptionDefinition : (Scope, ParametersHolder) -> EventsTrackerWrapper {
    override fun invoke(scope: Scope, value: ParametersHolder) = EventsTrackerWrapper(
        eventsTracker = scope.get()
    )
}
