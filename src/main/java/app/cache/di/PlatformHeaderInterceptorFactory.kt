/*
 * Definition function object for Koin; invoke ignores both arguments and constructs a fresh
 * PlatformHeaderInterceptor on every call.
 */
package app.cache.di

import app.network2.PlatformHeaderInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin singleton definition for PlatformHeaderInterceptor.
object PlatformHeaderInterceptorFactory : (Scope, ParametersHolder) -> PlatformHeaderInterceptor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlatformHeaderInterceptor {
        return PlatformHeaderInterceptor()
    }
}
