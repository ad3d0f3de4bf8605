package app.network2

import okhttp3.Interceptor
import okhttp3.Response
import app.cache.di.BaseUrlProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * OkHttp interceptor that injects the bearer token into every outgoing request.
 *
 * The token is read from [BaseUrlProvider] on every request; while it is empty the request is sent
 * unchanged.
 */
class AuthInterceptor : Interceptor, KoinComponent {

    private val authSession: BaseUrlProvider by inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        // An empty value means no Authorization header is added at all.
        val bearerTokenAuth =
            if (authSession.getBaseUrl().isNotEmpty()) "Bearer ${authSession.getBaseUrl()}" else null

        return if (bearerTokenAuth == null) {
            chain.proceed(chain.request())
        } else {
            // header() replaces any Authorization header already on the request.
            chain.proceed(
                chain
                    .request()
                    .newBuilder()
                    .header("Authorization", bearerTokenAuth)
                    .build(),
            )
        }
    }
}
