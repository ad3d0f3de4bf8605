/*
 * Builds the tracking context from three dependencies resolved from the scope, each looked up by
 * its constructor parameter type; a missing binding makes resolution throw.
 */
package app.di9

import app.tracking9.TrackingContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MultiDependencySingleFactory : Function2<Scope, ParametersHolder, TrackingContext> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): app.tracking9.TrackingContext {
        return TrackingContext(eventTracker = scope.get(), session = scope.get(),
            getUser = scope.get())
    }
}
