package app.locale

import java.util.Locale

/**
 * Implementations decide the fallback for regional or unsupported languages.
 */
interface LocaleProvider {
    fun getLocale(): Locale
    fun getLanguageCode(): String
    fun getSupportedLanguage(): String
    fun getLanguageName(language: String): String
}
