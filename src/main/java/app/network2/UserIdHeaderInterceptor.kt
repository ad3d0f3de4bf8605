package app.network2

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import app.storage4.KeyValueStorage
import java.util.UUID

/**
 * OkHttp interceptor that injects user-tracking headers into every outgoing request.
 *
 * Headers added:
 * - `FirebaseUserId`: the stored user UUID
 * - `x-request-id`: a unique request ID (random UUID) for tracing
 * - `dmstk-userid`: the stored user ID
 */
class UserIdHeaderInterceptor(private val localStorage: KeyValueStorage) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A fresh UUID is made on each pass, so a cloned or retried call gets a new x-request-id.
        val requestBuilder: Request.Builder =
            request
                .newBuilder()
                .header(HEADER_USER_ID, localStorage.getString2(HEADER_USER_ID_NAME))
                .header(X_REQUEST_ID_HEADER_NAME, UUID.randomUUID().toString())
                .header(HEADER_APP_USER_ID, localStorage.getString2(HEADER_APP_USER_ID_STORED))
        return chain.proceed(requestBuilder.build())
    }

    /**
     * HEADER_USER_ID_NAME and HEADER_APP_USER_ID_STORED are storage keys, not header names.
     */
    companion object {
        const val HEADER_USER_ID = "FirebaseUserId"
        const val HEADER_USER_ID_NAME = "USER_UUID"
        const val HEADER_APP_USER_ID = "dmstk-userid"
        const val HEADER_APP_USER_ID_STORED = "USER_ID"
        const val X_REQUEST_ID_HEADER_NAME = "x-request-id"
    }
}
