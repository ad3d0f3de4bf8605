package pricing

import app.util3.PriceUtils

/** This price with two decimals and the symbol of [currencyCode] on the side that currency takes. */
fun Double?.formatPrice(currencyCode: String): String = PriceUtils.formatPrice(this, currencyCode)
