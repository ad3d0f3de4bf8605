/*
 * Koin definition function that constructs a TimestampSecondsStore on each invoke and ignores the
 * injection parameters.
 */
package app.di9

import app.storage4.KeyValueStorage
import app.storage4.TimestampSecondsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Return the [TimestampSecondsStore] backed by [KeyValueStorage]. */
internal object ServiceProvider9 : (Scope, ParametersHolder) -> TimestampSecondsStore {
    override fun invoke(scope: Scope, params: ParametersHolder): TimestampSecondsStore {
        // Resolution fails if no KeyValueStorage definition is reachable from this scope.
        return TimestampSecondsStore(scope.get<KeyValueStorage>())
    }
}
