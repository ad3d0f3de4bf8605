/*
 * Wraps the scope's KeyValueStorage in a LocalStorageHolder; because it is registered as a single,
 * both comment view models get the same holder.
 */
package di.definitions

import app.projects.usecases.LocalStorageHolder
import app.storage4.KeyValueStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocalStorageHolderFactory : (Scope, ParametersHolder) -> LocalStorageHolder {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LocalStorageHolder =
        LocalStorageHolder(scope.get<KeyValueStorage>())
}
