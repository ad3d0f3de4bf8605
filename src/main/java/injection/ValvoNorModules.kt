/*
 * Registers Koin singletons for push handling, a context holder and a network stack. The stack is
 * a chain: the qualified OkHttp client feeds the qualified Retrofit instance, which creates the
 * service that the manager and the identifier receive through get(). Koin creates singles lazily,
 * so the order of declarations does not set the order of creation. The qualifiers keep this client
 * and this Retrofit apart from other bindings of the same type.
 */
package injection

import app.valvonor.CustomerIdentifier
import app.valvonor.ValvoNorIdentifier
import app.ixretra.ContextHolder
import app.ixretra.ValvoNorManager
import app.logging3.RequestInterceptor
import app.storage.StorageHolder
import app.support.resolveApplication
import app.support.resolveContext
import java.util.concurrent.TimeUnit
import network.auth.BasicAuthInterceptor
import okhttp3.OkHttpClient
import org.dalririx.valvonor.data.service.ValvoNorService
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import push.PushHandler
import push.PushHandlerImpl
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import app.cache.di.BackendHost

object ValvoNorModules {

    val httpClientQualifier = StringQualifier("VALVONOR_HTTP_CLIENT_QUALIFIER")

    val retrofitQualifier = StringQualifier("VALVONOR_RETROFIT_QUALIFIER")

    val valvoNorModule = module {

        single<PushHandler> { PushHandlerImpl(get(), get(), get(), get(), get()) }

        // What the Firebase Messaging service hands on: each push message and each new token.
        single<push.PushMessagesHandler> { push.PushMessagesHandlerImpl(resolveContext(), get()) }

        single { ContextHolder(context = resolveContext())}

        // OkHttp runs application interceptors in the order they are added, so the request
        // interceptor sees each request after the basic-auth interceptor has handled it. Connect
        // and read each time out after 10 seconds.
        single(httpClientQualifier) {
            val requestInterceptor = RequestInterceptor()
            val basicAuthInterceptor = BasicAuthInterceptor()
            OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(basicAuthInterceptor)
                .addInterceptor(requestInterceptor)
                .build()
        }

        single (retrofitQualifier) {
            // The client is registered here only under this qualifier, so the lookup has to pass
            // it.
            val okHttpClient: OkHttpClient = get(httpClientQualifier)
            Retrofit.Builder()
                .baseUrl(BackendHost.of("https://track-eu.customer.io/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(okHttpClient)
                .build()
        }

        single {
            val retrofit: Retrofit = get(retrofitQualifier)
            retrofit.create(ValvoNorService::class.java)
        }

        single {
            ValvoNorManager(
                application = resolveApplication(),
                valvoNorService = get()
            )
        }

        // Bound to the interface type, so consumers must ask for CustomerIdentifier rather than
        // the implementation.
        single<CustomerIdentifier> {
            ValvoNorIdentifier(
                service = get()
            )
        }

        single {
            StorageHolder(
                storage = get()
            )
        }
    }
}
