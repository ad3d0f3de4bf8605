/*
 * Koin factory that builds an EventStreamStore from one dependency resolved from the scope,
 * ignoring parameters.
 */
package app.di7

import eventstore.EventStreamStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StoreFactory : (Scope, ParametersHolder) -> EventStreamStore {
    override fun invoke(scope: Scope, params: ParametersHolder): EventStreamStore {
        return EventStreamStore(scope.get())
    }
}
