package alerts

import time.TimeProvider
import app.util3.PriceUtils
import app.util3.RelativeDateFormatter
import discover2.Banner

class AlertResultToRowMapper(
    private val timeProvider: TimeProvider,
    dateUtils: RelativeDateFormatter,
    private val currencyUtils: PriceUtils
) {

    // Fills the %{price} placeholder of the body when an amount and currency are present
    fun Banner.formatAlertText(): String {
        // Every placeholder occurrence is replaced. Otherwise the body comes back unchanged.
        return if (amountInCurrency != null && currency != null && body.contains("%{price}")) {
            val formattedPrice = currencyUtils.formatPrice(amountInCurrency, currency!!)
            body.replace("%{price}", formattedPrice)
        } else body
    }

    /** The clock that an alert's start and end dates are compared with. */
    val clock: TimeProvider get() = timeProvider

    /** The text an alert row shows: the banner's body with its price filled in. */
    fun text(banner: Banner): String = banner.formatAlertText()

    companion object
}
