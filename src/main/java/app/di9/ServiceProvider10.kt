/*
 * Koin definition function that constructs a TimestampStore on each invoke and ignores the
 * injection parameters.
 */
package app.di9

import app.storage4.KeyValueStorage
import app.storage4.TimestampStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Return the [TimestampStore] backed by [KeyValueStorage]. */
internal object ServiceProvider10 : (Scope, ParametersHolder) -> TimestampStore {
    override fun invoke(scope: Scope, params: ParametersHolder): TimestampStore {
        // Resolution fails if no KeyValueStorage definition is reachable from this scope.
        return TimestampStore(scope.get<KeyValueStorage>())
    }
}
