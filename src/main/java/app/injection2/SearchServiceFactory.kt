/*
 * Creates a RegistrationTracker whose two constructor arguments Koin resolves by their declared
 * types from the given scope.
 */
package app.injection2

import app.registration.RegistrationTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SearchServiceFactory : (Scope, ParametersHolder) -> RegistrationTracker {
    override fun invoke(p1: Scope, p2: ParametersHolder): RegistrationTracker {
        return RegistrationTracker(p1.get(), p1.get())
    }
}
