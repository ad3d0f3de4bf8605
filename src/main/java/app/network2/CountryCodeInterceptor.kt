/*
 * Stamps each outgoing request with the country read from the injected CountryCurrencyStore,
 * replacing any value already set under that header name.
 */
package app.network2

import okhttp3.Interceptor
import okhttp3.Response
import app.storage4.CountryCurrencyStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * OkHttp interceptor that injects the user's country code (`dmstk-countrycode` header) into
 * every outgoing request.
 */
class CountryCodeInterceptor : Interceptor, KoinComponent {

    /**
     * Resolved from Koin on the first request, not at construction, so the store only has to be
     * registered before traffic starts.
     */
    private val countryCodeLazy: Lazy<CountryCurrencyStore> = inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request =
            original
                .newBuilder()
                .header(CURRENCY_HEADER_NAME, countryCodeLazy.value.getCountry())
                .build()
        return chain.proceed(request)
    }

    companion object {
        const val CURRENCY_HEADER_NAME = "dmstk-countrycode"
    }
}
