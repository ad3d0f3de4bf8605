/*
 * Passable to Koin as a definition; invoke builds a new UnauthorizedRetryInterceptor each time and
 * ignores its scope and parameters.
 */
package app.cache.di

import app.network2.UnauthorizedRetryInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin singleton definition for UnauthorizedRetryInterceptor.
object UnauthorizedRetryInterceptorFactory : (Scope, ParametersHolder) -> UnauthorizedRetryInterceptor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UnauthorizedRetryInterceptor {
        return UnauthorizedRetryInterceptor()
    }
}
