/*
 * Koin definition function that constructs a HistoryStore on each invoke and ignores the injection
 * parameters.
 */
package app.di9

import app.storage4.HistoryStore
import app.storage4.KeyValueStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Return the [HistoryStore] backed by [KeyValueStorage]. */
internal object ServiceProvider5 : (Scope, ParametersHolder) -> HistoryStore {
    override fun invoke(scope: Scope, params: ParametersHolder): HistoryStore {
        // Resolution fails if no KeyValueStorage definition is reachable from this scope.
        return HistoryStore(scope.get<KeyValueStorage>())
    }
}
