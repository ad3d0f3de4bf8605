package app.courses.di2

import app.tracking8.EventTrackerWrapper
import uu.ParametersHolder
import xu.Scope

object SingleRepositoryDefinition : (Scope, ParametersHolder) -> EventTrackerWrapper {
    /**
     * Builds EventTrackerWrapper, not the EventsTrackerWrapper of SingleSubscriptionDefinition.
     */
    override fun invoke(scope: Scope, value: ParametersHolder) = EventTrackerWrapper(
        eventTracker = scope.get()
    )
}
