package app.network2

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that sets the `Accept` header to the JSON:API media type for all outgoing requests.
 */
class JsonApiAcceptInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any Accept value the caller set, so every request asks for JSON:API.
        val request =
            chain
                .request()
                .newBuilder()
                .header("Accept", "application/vnd.api+json")
                .build()
        return chain.proceed(request)
    }
}
