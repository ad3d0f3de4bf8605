/*
 * Koin definition function whose invoke returns a new UserAgentInterceptor on each call, without
 * using scope or parameters.
 */
package app.cache.di

import app.network2.UserAgentInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin singleton definition for UserAgentInterceptor.
object UserAgentInterceptorFactory : (Scope, ParametersHolder) -> UserAgentInterceptor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserAgentInterceptor {
        return UserAgentInterceptor()
    }
}
