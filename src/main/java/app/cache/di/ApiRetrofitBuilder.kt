/*
 * Builds Retrofit instances over the Koin-provided OkHttp clients and registers them under the
 * same qualifiers, along with the LocaleHeaderInterceptor singleton that the client definitions
 * resolve. Three Retrofits go through buildRetrofit for the API host; dalririx_v2 repeats the
 * setup for another host.
 */
package app.cache.di

import app.network2.LocaleHeaderInterceptor
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiRetrofitBuilder {
    // Builds a Retrofit instance for the API host on top of the given client.
    fun buildRetrofit(httpClient: OkHttpClient): Retrofit {
        // Each call makes a new Retrofit that parses bodies with a default Gson and allows RxJava3
        // return types in service interfaces.
        return Retrofit.Builder().apply {
            baseUrl(BackendHost.of("https://api.courses.example/"))

            val converterFactory = GsonConverterFactory.create()
            addConverterFactory(converterFactory)
            addCallAdapterFactory(RxJava3CallAdapterFactory.create())

            client(httpClient)
        }.build()
    }

    val module = org.koin.dsl.module {
        // Provides the LocaleHeaderInterceptor that the api_v2 and api clients resolve through
        // get.
        single<LocaleHeaderInterceptor> { LocaleHeaderInterceptor() }

        // Same setup as buildRetrofit, but pointed at the website host.
        single<Retrofit>(named("dalririx_v2")) {
            // Reuses the api_v2 client singleton, so this Retrofit and the api_v2 one share its
            // interceptors, cache and connections.
            val httpClient = get<OkHttpClient>(named("api_v2"))
            Retrofit.Builder().apply {
                baseUrl(BackendHost.of("https://www.courses.example/"))

                val converterFactory = GsonConverterFactory.create()
                addConverterFactory(converterFactory)
                addCallAdapterFactory(RxJava3CallAdapterFactory.create())

                client(httpClient)
            }.build()
        }

        single<Retrofit>(named("api_v2")) {
            buildRetrofit(
                httpClient = get<OkHttpClient>(named("api_v2"))
            )
        }

        single<Retrofit>(named("api")) {
            buildRetrofit(
                httpClient = get<OkHttpClient>(named("api"))
            )
        }

        single<Retrofit>(named("api_no_auth_header")) {
            buildRetrofit(
                httpClient = get<OkHttpClient>(named("api_no_auth_header"))
            )
        }

    }
}
