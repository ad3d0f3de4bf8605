/*
 * Koin definition that ignores its scope and parameters and returns a new VideoItemStore,
 * registered without a qualifier as PendingTransactionRepository<*>.
 */
package app.di9

import app.persistence.sync.VideoItemStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VideoItemDefinition : Function2<Scope, ParametersHolder, VideoItemStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): VideoItemStore {
        return VideoItemStore()
    }
}
