/*
 * Builds a PublicStore over the KeyValueStorage singleton from the given scope; the definition
 * parameters are not read.
 */
package app.di9

import app.storage4.KeyValueStorage
import app.storage4.PublicStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceFactoryP : Function2<Scope, ParametersHolder, PublicStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): PublicStore {
        return PublicStore(
            storage = scope.get<KeyValueStorage>()
        )
    }
}
