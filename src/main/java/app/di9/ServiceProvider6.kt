/*
 * Koin definition function that constructs a RatingStore on each invoke and ignores the injection
 * parameters.
 */
package app.di9

import app.storage4.KeyValueStorage
import app.storage4.RatingStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Return the [RatingStore] backed by [KeyValueStorage]. */
internal object ServiceProvider6 : (Scope, ParametersHolder) -> RatingStore {
    override fun invoke(scope: Scope, params: ParametersHolder): RatingStore {
        // Resolution fails if no KeyValueStorage definition is reachable from this scope.
        return RatingStore(scope.get<KeyValueStorage>())
    }
}
