/*
 * Koin definition function that constructs a FeatureStore on each invoke and ignores the injection
 * parameters.
 */
package app.di9

import app.storage4.FeatureStore
import app.storage4.KeyValueStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Return the [FeatureStore] backed by [KeyValueStorage]. */
internal object ServiceProvider2 : (Scope, ParametersHolder) -> FeatureStore {
    override fun invoke(scope: Scope, params: ParametersHolder): FeatureStore {
        // Resolution fails if no KeyValueStorage definition is reachable from this scope.
        return FeatureStore(scope.get<KeyValueStorage>())
    }
}
