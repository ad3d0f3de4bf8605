/*
 * Koin definition wrapping the scope's event tracker in an EventTrackerWrapper; the holder
 * argument is ignored.
 */
package app.courses.di2

import app.tracking8.EventTrackerWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleRepositoryDefinition : (Scope, ParametersHolder) -> EventTrackerWrapper {
    override fun invoke(scope: Scope, value: ParametersHolder) = EventTrackerWrapper(
        eventTracker = scope.get()
    )
}
