/*
 * Builds a WifiOnlyStore over the KeyValueStorage singleton from the given scope; the definition
 * parameters are not read.
 */
package app.di9

import app.storage4.KeyValueStorage
import app.storage4.WifiOnlyStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceFactoryN : Function2<Scope, ParametersHolder, WifiOnlyStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): WifiOnlyStore {
        return WifiOnlyStore(
            storage = scope.get<KeyValueStorage>()
        )
    }
}
