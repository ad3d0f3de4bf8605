/*
 * Koin definition that ignores its scope and parameters and returns a new OpenTransactionStore,
 * registered without a qualifier as TransactionRepository<*>.
 */
package app.di9

import app.persistence.sync.OpenTransactionStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LessonDefinition : Function2<Scope, ParametersHolder, OpenTransactionStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): OpenTransactionStore {
        return OpenTransactionStore()
    }
}
