package network.auth

import android.util.Base64
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Class that add basic auth to request header.
 */
class BasicAuthInterceptor : Interceptor {

    /**
     * Intercepts request to append basic auth header in it.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val base64Credentials = getBase64Credentials()
        val oldRequest = chain.request()
        // header() replaces any existing Authorization header.
        val newRequest = oldRequest.newBuilder()
            .header("Authorization", "Basic $base64Credentials")
            .build()

        return chain.proceed(newRequest)
    }

    private fun getBase64Credentials(): String {
        val credentials = "YOUR_API_USERNAME:YOUR_API_PASSWORD"

        // NO_WRAP keeps the value on one line, since a header value containing a line break is
        // rejected when the request is built.
        return Base64.encodeToString(
            credentials.toByteArray(),
            Base64.NO_WRAP
        )
    }
}
