/*
 * Builds a CountryCurrencyStore over the KeyValueStorage singleton from the given scope; the
 * definition parameters are not read.
 */
package app.di9

import app.storage4.CountryCurrencyStore
import app.storage4.KeyValueStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceFactoryT : Function2<Scope, ParametersHolder, CountryCurrencyStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): CountryCurrencyStore {
        return CountryCurrencyStore(
            storage = scope.get<KeyValueStorage>()
        )
    }
}
