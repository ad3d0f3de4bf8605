/*
 * Koin definition that builds a ConnectivityCacheInterceptor from the AndroidContextHolder (the
 * type CacheFactoryDefinition produces) and the RequestLogFilter, both looked up without a
 * qualifier.
 */
package app.cache.di

import app.logging.RequestLogFilter
import app.network2.ConnectivityCacheInterceptor
import context.AndroidContextHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CacheRepositoryDefinition : Function2<Scope, ParametersHolder, ConnectivityCacheInterceptor> {
    override fun invoke(scope: Scope, params: ParametersHolder): ConnectivityCacheInterceptor = ConnectivityCacheInterceptor(scope.get(AndroidContextHolder::class, null, null), scope.get(RequestLogFilter::class, null, null))
}
