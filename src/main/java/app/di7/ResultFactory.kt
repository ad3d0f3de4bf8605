/*
 * Koin factory that builds a new EventStreamRegistryImpl with no dependencies, ignoring both the
 * scope and the parameters.
 */
package app.di7

import analytics3.EventStreamRegistryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ResultFactory : (Scope, ParametersHolder) -> EventStreamRegistryImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): EventStreamRegistryImpl {
        return EventStreamRegistryImpl()
    }
}
