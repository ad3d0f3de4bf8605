/*
 * Koin definition function that constructs a ProfileStore on each invoke and ignores the injection
 * parameters.
 */
package app.di9

import app.storage4.KeyValueStorage
import app.storage4.ProfileStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Return the [ProfileStore] backed by [KeyValueStorage]. */
internal object ServiceProvider4 : (Scope, ParametersHolder) -> ProfileStore {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileStore {
        // Resolution fails if no KeyValueStorage definition is reachable from this scope.
        return ProfileStore(scope.get<KeyValueStorage>())
    }
}
