/*
 * Adds a fixed os header and an Accept-Language value taken from the locale provider on every
 * call, so a language change applies to the next request.
 */
package app.network2

import okhttp3.Interceptor
import okhttp3.Response
import app.locale.LocaleProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * OkHttp interceptor that injects locale-related headers into every outgoing request:
 * - `os: android`
 * - `Accept-Language: <locale>`
 */
class LocaleHeaderInterceptor : Interceptor, KoinComponent {

    private val languageLazy: Lazy<LocaleProvider> = inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // header() replaces rather than appends, so earlier values under either name are
        // overwritten.
        val request =
            original
                .newBuilder()
                .header("os", "android")
                .header("Accept-Language", languageLazy.value.getLanguageCode())
                .build()
        return chain.proceed(request)
    }
}
