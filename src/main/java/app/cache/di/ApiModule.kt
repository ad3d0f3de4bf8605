/*
 * Registers five Koin singletons of OkHttpClient: one unqualified bare client and four named ones,
 * which the Retrofit definitions fetch by qualifier. Each named client first resolves its
 * interceptors from Koin, plus a Cache and EventListener where it uses them, then stacks
 * application interceptors in a fixed order followed by network interceptors. Every client gets
 * its own builder, and so its own connection pool and dispatcher, while interceptor instances come
 * from Koin and can be shared between clients. All five use 30-second connect and read timeouts
 * with connection-failure retry on.
 */
package app.cache.di

import app.network2.AuthInterceptor
import app.network2.CacheControlInterceptor
import app.network2.ConnectivityCacheInterceptor
import app.network2.CountryCodeInterceptor
import app.network2.JsonApiAcceptInterceptor
import app.network2.LocaleHeaderInterceptor
import app.network2.PlatformHeaderInterceptor
import app.network2.RequestLoggingInterceptor
import app.network2.UnauthorizedRetryInterceptor
import app.network2.UserAgentInterceptor
import app.network2.UserIdHeaderInterceptor
import okhttp3.Cache
import okhttp3.EventListener
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import java.util.concurrent.TimeUnit

object ApiModule {

    // Koin definitions of the OkHttp clients, one per API flavour.
    val module = org.koin.dsl.module {

        // The unqualified default: get<OkHttpClient>() without a name returns this client, which
        // has no interceptors, cache or event listener.
        single<OkHttpClient> {
            OkHttpClient.Builder().apply {
                // A connect or read step that takes longer than 30 seconds fails the call with an
                // exception; every client below repeats the same values.
                connectTimeout(30, TimeUnit.SECONDS)
                readTimeout(30, TimeUnit.SECONDS)
                // Lets OkHttp quietly retry certain connection failures, for example a stale
                // pooled connection, before surfacing an error.
                retryOnConnectionFailure(true)
            }.build()
        }

        // Adds the user agent, platform, user id and country code interceptors plus logging, but
        // no AuthInterceptor, cache or event listener.
        single<OkHttpClient>(named("api_no_auth_header")) {
            val userAgentInterceptor = get<UserAgentInterceptor>()
            val platformHeaderInterceptor = get<PlatformHeaderInterceptor>()
            val countryCodeInterceptor = get<CountryCodeInterceptor>()
            val userIdHeaderInterceptor = get<UserIdHeaderInterceptor>()
            val requestLoggingInterceptor = get<RequestLoggingInterceptor>()

            OkHttpClient.Builder().apply {
                connectTimeout(30, TimeUnit.SECONDS)
                readTimeout(30, TimeUnit.SECONDS)
                retryOnConnectionFailure(true)

                // Application interceptors run in registration order, each wrapping the ones after
                // it, so a later interceptor sees the headers set by earlier ones.
                addInterceptor(userAgentInterceptor)
                addInterceptor(platformHeaderInterceptor)
                addInterceptor(userIdHeaderInterceptor)
                addInterceptor(countryCodeInterceptor)
                // Network interceptors run below OkHttp's cache and connection layers and see the
                // request as actually sent; they are skipped when a response comes from the cache.
                addNetworkInterceptor(requestLoggingInterceptor)
            }.build()
        }

        single<OkHttpClient>(named("api_v2")) {
            // Needs a Cache under this qualifier, which differs from the other clients' cache
            // qualifiers; if none is registered, Koin throws when this client is first requested.
            val cache = get<Cache>(named("OKHTTP_API_V2_CACHE"))
            val authInterceptor = get<AuthInterceptor>()
            val localeHeaderInterceptor = get<LocaleHeaderInterceptor>()
            val userAgentInterceptor = get<UserAgentInterceptor>()
            val userIdHeaderInterceptor = get<UserIdHeaderInterceptor>()
            val platformHeaderInterceptor = get<PlatformHeaderInterceptor>()
            val countryCodeInterceptor = get<CountryCodeInterceptor>()
            val unauthorizedRetryInterceptor = get<UnauthorizedRetryInterceptor>()
            val cacheControlInterceptor = get<CacheControlInterceptor>()
            val connectivityCacheInterceptor = get<ConnectivityCacheInterceptor>()
            // A single EventListener instance is handed to the builder and receives the lifecycle
            // events of every call made through this client.
            val requestEventListener = get<EventListener>()
            val requestLoggingInterceptor = get<RequestLoggingInterceptor>()

            OkHttpClient.Builder().apply {
                connectTimeout(30, TimeUnit.SECONDS)
                readTimeout(30, TimeUnit.SECONDS)
                retryOnConnectionFailure(true)

                // Auth comes first here, ahead of the header interceptors, whereas the api client
                // places it after them; moving it changes which headers it can see.
                addInterceptor(authInterceptor)
                addInterceptor(localeHeaderInterceptor)
                addInterceptor(userAgentInterceptor)
                addInterceptor(userIdHeaderInterceptor)
                addInterceptor(countryCodeInterceptor)
                addInterceptor(platformHeaderInterceptor)
                addInterceptor(connectivityCacheInterceptor)
                // Placed after connectivityCacheInterceptor, the reverse of the api client; if an
                // interceptor calls proceed more than once, only those registered after it run
                // again.
                addInterceptor(unauthorizedRetryInterceptor)
                addNetworkInterceptor(cacheControlInterceptor)
                addNetworkInterceptor(requestLoggingInterceptor)

                eventListener(requestEventListener)

                // The explicit receiver selects the builder's cache method; without it the name
                // would resolve to the local val first.
                this.cache(cache)
            }.build()
        }

        // Same interceptors as api_v2 plus JsonApiAcceptInterceptor, in a different order, with
        // its own cache qualifier.
        single<OkHttpClient>(named("api")) {
            val cache = get<Cache>(named("OKHTTP_API_CACHE"))
            val authInterceptor = get<AuthInterceptor>()
            val jsonApiAcceptInterceptor = get<JsonApiAcceptInterceptor>()
            val localeHeaderInterceptor = get<LocaleHeaderInterceptor>()
            val userAgentInterceptor = get<UserAgentInterceptor>()
            val userIdHeaderInterceptor = get<UserIdHeaderInterceptor>()
            val countryCodeInterceptor = get<CountryCodeInterceptor>()
            val platformHeaderInterceptor = get<PlatformHeaderInterceptor>()
            val unauthorizedRetryInterceptor = get<UnauthorizedRetryInterceptor>()
            val cacheControlInterceptor = get<CacheControlInterceptor>()
            val connectivityCacheInterceptor = get<ConnectivityCacheInterceptor>()
            val requestEventListener = get<EventListener>()
            val requestLoggingInterceptor = get<RequestLoggingInterceptor>()

            OkHttpClient.Builder().apply {
                connectTimeout(30, TimeUnit.SECONDS)
                readTimeout(30, TimeUnit.SECONDS)
                retryOnConnectionFailure(true)

                addInterceptor(localeHeaderInterceptor)
                addInterceptor(userAgentInterceptor)
                addInterceptor(userIdHeaderInterceptor)
                addInterceptor(platformHeaderInterceptor)
                addInterceptor(countryCodeInterceptor)
                addInterceptor(authInterceptor)
                addInterceptor(unauthorizedRetryInterceptor)
                addInterceptor(jsonApiAcceptInterceptor)
                addInterceptor(connectivityCacheInterceptor)
                addNetworkInterceptor(cacheControlInterceptor)
                addNetworkInterceptor(requestLoggingInterceptor)

                eventListener(requestEventListener)

                this.cache(cache)
            }.build()
        }

        // Narrower chain: no locale, user id or country code interceptors and no event listener,
        // with a separate cache qualifier.
        single<OkHttpClient>(named("new_api")) {
            val cache = get<Cache>(named("OKHTTP_NEW_API_CACHE"))
            val authInterceptor = get<AuthInterceptor>()
            val jsonApiAcceptInterceptor = get<JsonApiAcceptInterceptor>()
            val userAgentInterceptor = get<UserAgentInterceptor>()
            val platformHeaderInterceptor = get<PlatformHeaderInterceptor>()
            val unauthorizedRetryInterceptor = get<UnauthorizedRetryInterceptor>()
            val cacheControlInterceptor = get<CacheControlInterceptor>()
            val connectivityCacheInterceptor = get<ConnectivityCacheInterceptor>()
            val requestLoggingInterceptor = get<RequestLoggingInterceptor>()

            OkHttpClient.Builder().apply {
                connectTimeout(30, TimeUnit.SECONDS)
                readTimeout(30, TimeUnit.SECONDS)
                retryOnConnectionFailure(true)

                addInterceptor(authInterceptor)
                addInterceptor(jsonApiAcceptInterceptor)
                addInterceptor(userAgentInterceptor)
                addInterceptor(platformHeaderInterceptor)
                addInterceptor(connectivityCacheInterceptor)
                addInterceptor(unauthorizedRetryInterceptor)
                addNetworkInterceptor(cacheControlInterceptor)
                addNetworkInterceptor(requestLoggingInterceptor)

                this.cache(cache)
            }.build()
        }

    }
}
