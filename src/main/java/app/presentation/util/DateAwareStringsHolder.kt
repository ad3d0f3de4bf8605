package app.presentation.util

import app.resources.ResourceProvider
import app.util3.RelativeDateFormatter

/**
 * Only stringsProvider is exposed; dateUtils is private to this class.
 */
class DateAwareStringsHolder(
        val stringsProvider: ResourceProvider,
        private val dateUtils: RelativeDateFormatter
) {
    /** The strings, under the name the payment view model reads them by. */
    val strings: ResourceProvider get() = stringsProvider
}
