/*
 * Builds the OkHttpClient for the terms-and-conditions calls. It takes the ContextInterceptor from
 * the Koin scope and attaches a disk cache made by NetworkModules. It sets ten-second connect and
 * read timeouts and allows retries when a connection fails.
 */
package app.terms.di

import app.cache.di.NetworkModules
import app.interceptor.ContextInterceptor
import app.support.resolveContext
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HttpClientDefinition : Function2<Scope, ParametersHolder, OkHttpClient> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
    val appSessionInterceptor: ContextInterceptor = scope.get(ContextInterceptor::class, null, null)
    val okHttpClientCache = NetworkModules.createCache(resolveContext(scope),
        "OKHTTP_TERMS_AND_CONDITIONS_CACHE")
    val builder = OkHttpClient.Builder()
    builder.cache(okHttpClientCache)
    val unit = TimeUnit.SECONDS
    builder.connectTimeout(10L, unit)
    builder.readTimeout(10L, unit)
    builder.retryOnConnectionFailure(true)
    // A network interceptor runs only for requests that reach the network, so it is skipped for
    // responses served from the cache above.
    builder.addNetworkInterceptor(appSessionInterceptor)
    return builder.build()
  }
}
