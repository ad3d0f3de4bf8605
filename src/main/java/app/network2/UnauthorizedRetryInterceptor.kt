/*
 * On a 401, and only when the injected toggle reports enabled, closes the failed response and runs
 * a clone of the whole call once more, returning that result instead.
 */
package app.network2

import okhttp3.Interceptor
import okhttp3.Response
import app.feature.FeatureToggle
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * OkHttp interceptor that retries a request which returns a 401 Unauthorized response
 * when [FeatureToggle] is enabled.
 */
class UnauthorizedRetryInterceptor : Interceptor, KoinComponent {

    private val sessionLazy: Lazy<FeatureToggle> = inject()

    /**
     * The retried call runs synchronously through this interceptor again on the same thread, where
     * this flag makes a second 401 come back as is.
     */
    private val retrying = ThreadLocal<Boolean>()

    override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            var response = chain.proceed(request)
            if (response.code == 401 && retrying.get() != true) {
                if (sessionLazy.value.isEnabled()) {
                    response.close()
                    retrying.set(true)
                    try {
                        return FirebasePerfOkHttpClient.execute(chain.call().clone())
                    } finally {
                        // Cleared in finally, even if the retry throws, so later requests on this
                        // thread can retry again.
                        retrying.remove()
                    }
                }
            }
            return response
    }
}
