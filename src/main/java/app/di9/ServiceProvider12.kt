/*
 * Koin definition function that constructs a GatewayStore on each invoke and ignores the injection
 * parameters.
 */
package app.di9

import app.storage4.GatewayStore
import app.storage4.KeyValueStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Return the [GatewayStore] backed by [KeyValueStorage]. */
internal object ServiceProvider12 : (Scope, ParametersHolder) -> GatewayStore {
    override fun invoke(scope: Scope, params: ParametersHolder): GatewayStore {
        // Resolution fails if no KeyValueStorage definition is reachable from this scope.
        return GatewayStore(scope.get<KeyValueStorage>())
    }
}
