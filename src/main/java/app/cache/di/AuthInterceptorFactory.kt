/*
 * Implements Koin's definition function type, so this object can be passed wherever a definition
 * lambda is expected.
 */
package app.cache.di

import app.network2.AuthInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin singleton definition for AuthInterceptor.
object AuthInterceptorFactory : (Scope, ParametersHolder) -> AuthInterceptor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthInterceptor {
        return AuthInterceptor()
    }
}
