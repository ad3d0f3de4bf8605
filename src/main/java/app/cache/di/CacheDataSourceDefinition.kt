package app.cache.di

import app.logging.RequestLogFilter
import app.logging2.Logger2
import app.network2.RequestLoggingInterceptor

/**
 * Builds a RequestLoggingInterceptor from the scope's Logger2 and RequestLogFilter; params go
 * unused.
 */
object CacheDataSourceDefinition : Function2<xu.a_2, uu.a_2, Any> {
    override fun invoke(scope: xu.a_2, params: uu.a_2): Any = RequestLoggingInterceptor(scope.a(null, Logger2::class, null), scope.a(null, RequestLogFilter::class, null))
}
