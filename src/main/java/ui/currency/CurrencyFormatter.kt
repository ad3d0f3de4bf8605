/*
 * Holds a ResourceProvider, exposed as stringsProvider, and has an empty companion object.
 */
package ui.currency

import app.resources.ResourceProvider
import app.util3.PriceUtils

class CurrencyFormatter(
    val stringsProvider: ResourceProvider,
    currencyUtils: PriceUtils,
) {

    companion object
}
