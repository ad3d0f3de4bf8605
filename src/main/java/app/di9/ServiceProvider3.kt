/*
 * Koin definition function that constructs a MarketingStore on each invoke and ignores the
 * injection parameters.
 */
package app.di9

import app.storage4.KeyValueStorage
import app.storage4.MarketingStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Return the [MarketingStore] backed by [KeyValueStorage]. */
internal object ServiceProvider3 : (Scope, ParametersHolder) -> MarketingStore {
    override fun invoke(scope: Scope, params: ParametersHolder): MarketingStore {
        // Resolution fails if no KeyValueStorage definition is reachable from this scope.
        return MarketingStore(scope.get<KeyValueStorage>())
    }
}
