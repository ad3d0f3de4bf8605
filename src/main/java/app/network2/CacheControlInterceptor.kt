package app.network2

import okhttp3.Interceptor
import okhttp3.Response
import app.logging.RequestLogFilter

/**
 * OkHttp interceptor that strips the `Pragma` and `Force-refresh` request headers and sets the
 * response Cache-Control header based on request annotations.
 */
class CacheControlInterceptor(
    private val requestAnnotationResolver: RequestLogFilter,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val isIgnored = requestAnnotationResolver.isIgnoredRequest(originalRequest)
        val requestBuilder = originalRequest.newBuilder()
        // Force-refresh is read by ConnectivityCacheInterceptor, so that interceptor must run
        // before this one or it never sees the header.
        requestBuilder.removeHeader("Pragma")
        requestBuilder.removeHeader("Force-refresh")
        val response = chain.proceed(requestBuilder.build())
        val builder = response.newBuilder()
        // The server's own Cache-Control on the response is always overwritten.
        if (isIgnored) {
            builder.header("Cache-Control", "no-cache")
        } else {
            builder.header("Cache-Control", "public, max-age=3600")
        }
        return builder.build()
    }
}
