/*
 * Definition function object for Koin that builds UserIdHeaderInterceptor around storage taken
 * from the scope.
 */
package app.cache.di

import app.network2.UserIdHeaderInterceptor
import app.storage4.KeyValueStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin singleton definition for UserIdHeaderInterceptor.
object UserIdHeaderInterceptorFactory : (Scope, ParametersHolder) -> UserIdHeaderInterceptor {
    /**
     * localStorage comes from the caller's scope; Koin throws when no KeyValueStorage is
     * registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserIdHeaderInterceptor {
        return UserIdHeaderInterceptor(
            localStorage = scope.get<KeyValueStorage>()
        )
    }
}
