/*
 * Builds a UserUuidStore over the KeyValueStorage singleton from the given scope; the definition
 * parameters are not read.
 */
package app.di9

import app.storage4.KeyValueStorage
import app.storage4.UserUuidStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceFactoryQ : Function2<Scope, ParametersHolder, UserUuidStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): UserUuidStore {
        return UserUuidStore(
            storage = scope.get<KeyValueStorage>()
        )
    }
}
