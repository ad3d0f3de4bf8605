/*
 * Supplies CacheControlInterceptor to Koin as a definition function object.
 */
package app.cache.di

import app.logging.RequestLogFilter
import app.network2.CacheControlInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin singleton definition for CacheControlInterceptor.
object CacheControlInterceptorFactory : (Scope, ParametersHolder) -> CacheControlInterceptor {
    /**
     * Resolves RequestLogFilter from the calling scope as requestAnnotationResolver; Koin throws
     * if none is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CacheControlInterceptor {
        return CacheControlInterceptor(
            requestAnnotationResolver = scope.get<RequestLogFilter>()
        )
    }
}
