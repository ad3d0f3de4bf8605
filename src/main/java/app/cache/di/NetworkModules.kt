/*
 * Declares the Koin network module and the helper that creates OkHttp disk caches. Each
 * registration is a single, made on first request and then reused, so registration order does not
 * matter and all consumers of one type and qualifier share an instance. Named caches keep separate
 * directories, while definition objects build Retrofit, Apollo and the error mapper by pulling
 * clients and interceptors back out of this graph.
 */
package app.cache.di

import android.content.Context
import apierror.ErrorMapper
import app.cache.repository.CacheRepositoryImpl
import app.cache.CacheSet
import com.google.gson.Gson
import context.AndroidContextHolder
import app.interceptor.ContextInterceptor
import app.network2.AuthInterceptor
import app.network2.CacheControlInterceptor
import app.network2.ConnectivityCacheInterceptor
import app.network2.CountryCodeInterceptor
import app.network2.JsonApiAcceptInterceptor
import app.network2.PlatformHeaderInterceptor
import app.network2.RequestLoggingInterceptor
import app.network2.TranslationHeaderInterceptor
import app.network2.UnauthorizedRetryInterceptor
import app.network2.UserAgentInterceptor
import app.network2.UserIdHeaderInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.logging.RequestLogFilter
import java.io.File
import okhttp3.Cache
import okhttp3.CertificatePinner
import retrofit2.Retrofit
import com.apollographql.apollo3.ApolloClient

/**
 * The network module and the cache factory that other modules share.
 */
object NetworkModules {

/**
 * Places the cache under the app's cache directory, which the system may clear when storage runs
 * low; the cap is 5 × 1024 × 1024 = 5,242,880 bytes. No two Cache objects may share a cacheName,
 * since OkHttp does not support two caches on one directory.
 */
fun createCache(context: Context, cacheName: String): Cache {
    return Cache(
        File(context.cacheDir, cacheName),
        5 * 1024L * 1024L
    )
}

val networkModule = module {
    // Each qualifier matches its directory name, so a lookup by name and the files on disk line
    // up; a new cache needs a new name used in both places.
    single<Cache>(named("OKHTTP_NEW_API_CACHE")) {
        createCache(context = androidContext(), cacheName = "OKHTTP_NEW_API_CACHE")
    }
    single<Cache>(
        named("OKHTTP_API_CACHE")
    ) { createCache(context = androidContext(), cacheName = "OKHTTP_API_CACHE") }
    single<Cache>(
        named("OKHTTP_API_V2_CACHE")
    ) { createCache(context = androidContext(), cacheName = "OKHTTP_API_V2_CACHE") }
    single<Cache>(
        named("OKHTTP_GENERIC_CACHE"),
        definition = GenericCacheDefinition
    )

    // This Retrofit is unqualified; the "new_api" one is registered in newApiModule under its own
    // qualifier.
    single<Retrofit>(definition = ApiClientDefinition)
    single<ApolloClient>(definition = ApolloClientDefinition)
    single<ErrorMapper>(definition = DataRepositoryDefinition)
    single<Gson>(definition = GsonDefinition)

    // Registered unqualified, so GenericCacheClientDefinition's get<CertificatePinner>(null, null) receives
    // this one instance.
    single<CertificatePinner>(definition = CertificatePinnerDefinition)
    // The clients' request event listener: the app keeps no request metrics, so it is OkHttp's own listener that
    // does nothing.
    single<okhttp3.EventListener> { okhttp3.EventListener.NONE }
    // Interceptors are singles, so clients that take the same interceptor type share its instance
    // and any state it holds.
    single<AuthInterceptor>(definition = AuthInterceptorFactory)
    single<UnauthorizedRetryInterceptor>(definition = UnauthorizedRetryInterceptorFactory)
    single<JsonApiAcceptInterceptor>(definition = JsonApiAcceptInterceptorFactory)
    single<TranslationHeaderInterceptor>(definition = TranslationHeaderInterceptorFactory)
    single<UserAgentInterceptor>(definition = UserAgentInterceptorFactory)
    single<PlatformHeaderInterceptor>(definition = PlatformHeaderInterceptorFactory)
    single<UserIdHeaderInterceptor>(definition = UserIdHeaderInterceptorFactory)
    single<CacheControlInterceptor>(definition = CacheControlInterceptorFactory)
    single<ConnectivityCacheInterceptor>(definition = CacheRepositoryDefinition)
    single<CountryCodeInterceptor>(definition = NoOpCacheDefinition)
    single<ContextInterceptor>(definition = CacheConfigDefinition)
    single<RequestLoggingInterceptor>(definition = CacheDataSourceDefinition)
    single<CacheRepositoryImpl>(definition = CacheStoreDefinition)
    single<AndroidContextHolder>(definition = CacheFactoryDefinition)
    single<RequestLogFilter>(definition = CacheKeyProviderDefinition)
    single<CacheSet>(definition = CacheListDefinition)
}
}
