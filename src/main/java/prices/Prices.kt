package prices

import util.text.TextUtils2

/** [price] with the symbol of the ISO 4217 [currencyCode]. */
fun formatPrice(price: String?, currencyCode: String): String = TextUtils2.formatPrice(price, currencyCode)
