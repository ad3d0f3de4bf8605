/*
 * Adds a constant platform header to every request; header() replaces rather than appends, so any
 * value set earlier under that name is overwritten.
 */
package app.network2

import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent

/**
 * OkHttp interceptor that adds the platform identifier to every request.
 */
class PlatformHeaderInterceptor : Interceptor, KoinComponent {

    companion object {
        const val PLATFORM_HEADER = "X-Dmstk-Platform"
        const val PLATFORM_ANDROID = "android"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request =
            original
                .newBuilder()
                .header(PLATFORM_HEADER, PLATFORM_ANDROID)
                .build()
        return chain.proceed(request)
    }
}
