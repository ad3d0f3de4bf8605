package app.ui.strings

import app.resources.ResourceProvider

/**
 * Holds only the resource provider, exposed to Java as a plain field.
 */
class StringsHolder(@JvmField val stringsProvider: ResourceProvider) {
    /** The strings, under the name the wishlist detail reads them by. */
    val context: ResourceProvider get() = stringsProvider
}
