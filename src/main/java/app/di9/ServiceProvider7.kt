/*
 * Koin definition function that constructs a StorageHolder on each invoke and ignores the
 * injection parameters.
 */
package app.di9

import app.storage4.KeyValueStorage
import app.storage4.StorageHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Return the [StorageHolder] backed by [KeyValueStorage]. */
internal object ServiceProvider7 : (Scope, ParametersHolder) -> StorageHolder {
    override fun invoke(scope: Scope, params: ParametersHolder): StorageHolder {
        // Resolution fails if no KeyValueStorage definition is reachable from this scope.
        return StorageHolder(scope.get<KeyValueStorage>())
    }
}
