/*
 * Assembles the OkHttpClient that uses the generic disk cache. Each collaborator is a Koin single
 * taken from the scope, so this client shares interceptor and pinner instances with other clients
 * built from the same registrations. Requests pass through the application interceptors in the
 * order they are added, then the cache, then the logging network interceptor.
 */
package app.cache.di

import app.network2.AuthInterceptor
import app.network2.CountryCodeInterceptor
import app.network2.PlatformHeaderInterceptor
import app.network2.RequestLoggingInterceptor
import app.network2.TranslationHeaderInterceptor
import app.network2.UnauthorizedRetryInterceptor
import app.network2.UserAgentInterceptor
import app.network2.UserIdHeaderInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient

object GenericCacheClientDefinition : Function2<Scope, ParametersHolder, OkHttpClient> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OkHttpClient {
        // Must be the "OKHTTP_GENERIC_CACHE" instance, whose directory no other Cache uses,
        // because OkHttp does not support two caches on one directory.
        val provider = scope.get<Cache>(
            named("OKHTTP_GENERIC_CACHE"),
            null
        )
        val authInterceptor = scope.get<AuthInterceptor>(null, null)
        val translationHeaderInterceptor = scope.get<TranslationHeaderInterceptor>(null, null)
        val userAgentInterceptor = scope.get<UserAgentInterceptor>(null, null)
        val globalHeadersInterceptor = scope.get<CountryCodeInterceptor>(null, null)
        val platformHeaderInterceptor = scope.get<PlatformHeaderInterceptor>(null, null)
        val userIdHeaderInterceptor = scope.get<UserIdHeaderInterceptor>(null, null)
        val unauthorizedRetryInterceptor = scope.get<UnauthorizedRetryInterceptor>(null, null)
        val staticPinning = scope.get<CertificatePinner>(null, null)
        val requestLoggingInterceptor = scope.get<RequestLoggingInterceptor>(null, null)
        val builder = OkHttpClient.Builder()
        builder.cache(provider)
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(30L, unit)
        builder.readTimeout(30L, unit)
        builder.retryOnConnectionFailure(true)
        // Order matters: application interceptors run first to last on the request and last to
        // first on the response, so the retry interceptor sees each request after all the earlier
        // ones have handled it.
        builder.addInterceptor(authInterceptor)
        builder.addInterceptor(translationHeaderInterceptor)
        builder.addInterceptor(userAgentInterceptor)
        builder.addInterceptor(platformHeaderInterceptor)
        builder.addInterceptor(userIdHeaderInterceptor)
        builder.addInterceptor(globalHeadersInterceptor)
        builder.addInterceptor(unauthorizedRetryInterceptor)
        // As a network interceptor this runs only for requests that reach the network, not for
        // responses served from the cache.
        builder.addNetworkInterceptor(requestLoggingInterceptor)
        builder.certificatePinner(staticPinning)
        val httpClient = builder.build()

        return httpClient
    }
}
