/*
 * Koin definition function that constructs an EventStore on each invoke and ignores the injection
 * parameters.
 */
package app.di9

import app.storage4.EventStore
import app.storage4.KeyValueStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Return the [EventStore] backed by [KeyValueStorage]. */
internal object ServiceProvider1 : (Scope, ParametersHolder) -> EventStore {
    override fun invoke(scope: Scope, params: ParametersHolder): EventStore {
        // Resolution fails if no KeyValueStorage definition is reachable from this scope.
        return EventStore(scope.get<KeyValueStorage>())
    }
}
