package app.interceptor

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

// The extra arguments are accepted but not used; requests pass through unchanged.
class ContextInterceptor @JvmOverloads constructor(
    ctx: Context,
    cfg: Any? = null,
    location: Any? = null,
    deviceId: Any? = null,
    phoneHome: Any? = null
) : Interceptor {

    /**
     * Returns the downstream response as is; no headers, retries or error handling are added here.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request())

    class ContextHolder(ctx: Context) {
        val context = ctx
    }
}
