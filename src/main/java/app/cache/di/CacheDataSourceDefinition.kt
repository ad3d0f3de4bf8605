/*
 * Koin definition that builds a RequestLoggingInterceptor from the Logger2 and the
 * RequestLogFilter it looks up in the scope without a qualifier. The parameters passed in are
 * never read.
 */
package app.cache.di

import app.logging.RequestLogFilter
import app.logging2.Logger2
import app.network2.RequestLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CacheDataSourceDefinition : Function2<Scope, ParametersHolder, RequestLoggingInterceptor> {
    override fun invoke(scope: Scope, params: ParametersHolder): RequestLoggingInterceptor = RequestLoggingInterceptor(scope.get(Logger2::class, null, null), scope.get(RequestLogFilter::class, null, null))
}
