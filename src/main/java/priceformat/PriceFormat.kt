package priceformat

import app.util3.PriceUtils

/** The price with two decimals and its currency, as [PriceUtils] formats it. */
fun Double?.formatPrice(priceCurrencyCode: String): String = PriceUtils.formatPrice(this, priceCurrencyCode)
