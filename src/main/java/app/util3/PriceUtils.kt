/*
 * Price text helpers: formatting a nullable amount with a currency, and deriving a discount
 * percentage from two price strings.
 */
package app.util3

import app.util.orZero
import util.text.TextUtils2
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt

open class PriceUtils {

    /** The companion's formatting, for callers that hold an instance. */
    fun formatPrice(price: Double?, currency: String): String = Companion.formatPrice(price, currency)

    companion object {
        // Formats with two decimals in the default locale before TextUtils2 adds the currency; a
        // null price is formatted as the text null.
        fun formatPrice(price: Double?, currency: String) = TextUtils2.formatPrice(
            "%.2f".format(price),
            currency
        )

        fun calculateDiscountPercent(currentPrice: String, oldPrice: String): String {
            val format = NumberFormat.getInstance(Locale.ENGLISH)
            // Currency symbols and other non-price characters are stripped and the rest parsed
            // with English grouping, so "$80.00" becomes 80.0.
            val price = format.parse(
                currentPrice.replace(NON_PRICE_CHARS, "")
            )?.toDouble().orZero()
            val previousPrice = format.parse(
                oldPrice.replace(NON_PRICE_CHARS, "")
            )?.toDouble().orZero()
            return when {
                price == 0.0 -> "100%"
                previousPrice == price -> error("Discount cannot be zero.")
                previousPrice < price -> error("Discount cannot be negative.")
                else -> {
                    // For 80 against 100: 100 - 80 = 20, giving "20%"; a zero current price has
                    // already returned "100%" before the other checks.
                    val newPrice = 100 - (100 * price / previousPrice).roundToInt()
                    "$newPrice%"
                }
            }
        }

        /**
         * Match with chars that aren't numbers, dots or comma.
         */
        val NON_PRICE_CHARS = Regex("[^0123456789.,]")

    }

}
