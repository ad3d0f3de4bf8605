package app.core.context

import app.locale.LocaleProvider
import app.resources.ResourceProvider

/**
 * Bundles the locale and string providers so they travel as one dependency.
 */
class LocaleStrings(
    val locale: LocaleProvider,
    val stringsProvider: ResourceProvider,
) {
    /** The string provider, under the name the course info rows use. */
    val resourceProvider: ResourceProvider get() = stringsProvider

    /** The locale provider, under the name the course info rows use. */
    val languageProvider: LocaleProvider get() = locale
}
