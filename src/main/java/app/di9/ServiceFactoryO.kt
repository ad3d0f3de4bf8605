/*
 * Builds a ToggleStore over the KeyValueStorage singleton from the given scope; the definition
 * parameters are not read.
 */
package app.di9

import app.storage4.KeyValueStorage
import app.storage4.ToggleStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceFactoryO : Function2<Scope, ParametersHolder, ToggleStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): ToggleStore {
        return ToggleStore(
            storage = scope.get<KeyValueStorage>()
        )
    }
}
