/*
 * Builds a RedirectionTracking around an analytics dependency resolved from the Koin scope;
 * RedirectResolver's definition later resolves this tracker.
 */
package app.di.modules

import app.redirect.RedirectionTracking
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RedirectionTrackingModule : Function2<Scope, ParametersHolder, RedirectionTracking> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RedirectionTracking {
        return RedirectionTracking(
            analytics = scope.get(),
        )
    }
}
