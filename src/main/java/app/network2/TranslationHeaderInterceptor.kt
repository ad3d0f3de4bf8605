package app.network2

import okhttp3.Interceptor
import okhttp3.Response
import app.locale.LocaleProvider
import app.storage4.KeyValueStorage
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * OkHttp interceptor that adds headers related to automatic translation functionality.
 *
 * It injects:
 * - `Accept-Language` header with the current locale
 * - `Translation` header that indicates whether automatic translation is enabled
 *
 * The translation flag is read from [KeyValueStorage] with key "AUTOMATIC_TRANSLATION".
 */
class TranslationHeaderInterceptor : Interceptor, KoinComponent {

    /**
     * Both dependencies are resolved on the first request.
     */
    private val localStorageLazy: Lazy<KeyValueStorage> = inject()
    private val languageLazy: Lazy<LocaleProvider> = inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // When translation is off the Translation header is still sent, with an empty value.
        val request =
            original
                .newBuilder()
                .header("Accept-Language", languageLazy.value.getLanguageCode())
                .header(
                    HEADER_NAME,
                    if (localStorageLazy.value.getBoolean2(AUTOMATIC_TRANSLATION, false)) "True" else "",
                )
                .build()

        return chain.proceed(request)
    }

    companion object {
        const val HEADER_NAME = "Translation"

        const val AUTOMATIC_TRANSLATION = "AUTOMATIC_TRANSLATION"
    }
}
