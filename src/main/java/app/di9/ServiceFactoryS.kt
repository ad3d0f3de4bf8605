/*
 * Builds a SessionStore over the KeyValueStorage singleton from the given scope; the definition
 * parameters are not read.
 */
package app.di9

import app.storage4.KeyValueStorage
import app.storage4.SessionStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceFactoryS : Function2<Scope, ParametersHolder, SessionStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): SessionStore {
        return SessionStore(
            storage = scope.get<KeyValueStorage>()
        )
    }
}
