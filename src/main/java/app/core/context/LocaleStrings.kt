package app.core.context

import app.locale.LocaleProvider
import app.resources.ResourceProvider

/**
 * Bundles the locale and string providers so they travel as one dependency.
 */
class LocaleStrings(
    val locale: LocaleProvider,
    val stringsProvider: ResourceProvider,
)
