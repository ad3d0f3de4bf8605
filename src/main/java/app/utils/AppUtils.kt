package app.utils

import java.util.Locale

/** Formatting helpers for tracked values. */
object AppUtils {
    /** The price with two decimals and a dot, such as 19.99; a missing price gives 0.00. */
    fun formatPrice(price: Double?): String = String.format(Locale.US, "%.2f", price ?: 0.0)
}
