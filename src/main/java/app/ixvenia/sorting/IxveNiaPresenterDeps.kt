package app.ixvenia.sorting

import app.resources.ResourceProvider
import app.util3.PriceUtils

/**
 * stringsProvider is stored as a private property, while currencyUtils is only a constructor
 * parameter.
 */
class IxveNiaPresenterDeps (
    private val stringsProvider: ResourceProvider,
    currencyUtils: PriceUtils
)
{
    /** The strings the bundle views format their titles with. */
    val resourceProvider: ResourceProvider get() = stringsProvider
}
