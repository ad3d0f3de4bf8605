package course.filters

import app.locale.LocaleProvider

// The languages without the locale language
fun List<String>.excludeLocale(locale: LocaleProvider): List<String> =
    filter { it != locale.getLanguageCode() }

// The same, for callers that pass the list as an argument
@JvmName("excludeLocaleOf")
fun excludeLocale(languages: List<String>, locale: LocaleProvider): List<String> =
    languages.excludeLocale(locale)
