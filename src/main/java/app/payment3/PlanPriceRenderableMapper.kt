package app.payment3

import app.resources.ResourceProvider
import app.util3.PriceUtils

class PlanPriceRenderableMapper(
    private val stringsProvider: ResourceProvider,
    private val currencyUtils: PriceUtils
) {

    /**
     * Float is widened to Double, so 9.99f is formatted as 9.989999771118164.
     */
    fun formatPrice(price: Float, currency: String): String {
        return currencyUtils.formatPrice(price.toDouble(), currency)
    }
}
