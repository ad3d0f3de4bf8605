package app.cache.di

import app.logging.RequestLogFilter
import app.network2.ConnectivityCacheInterceptor
import context.AndroidContextHolder

/**
 * Builds a ConnectivityCacheInterceptor from the scope's AndroidContextHolder and
 * RequestLogFilter; params go unused.
 */
object CacheRepositoryDefinition : Function2<xu.a_2, uu.a_2, Any> {
    override fun invoke(scope: xu.a_2, params: uu.a_2): Any = ConnectivityCacheInterceptor(scope.a(null, AndroidContextHolder::class, null), scope.a(null, RequestLogFilter::class, null))
}
