/*
 * Koin definition function that constructs an OfflineStore on each invoke and ignores the
 * injection parameters.
 */
package app.di9

import app.storage4.KeyValueStorage
import app.storage4.OfflineStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Return the [OfflineStore] backed by [KeyValueStorage]. */
internal object ServiceProvider8 : (Scope, ParametersHolder) -> OfflineStore {
    override fun invoke(scope: Scope, params: ParametersHolder): OfflineStore {
        // Resolution fails if no KeyValueStorage definition is reachable from this scope.
        return OfflineStore(scope.get<KeyValueStorage>())
    }
}
