/*
 * Stateless string helpers for text casing, list cleanup, MIME lookup from a URL and price
 * display; each function works only on its arguments and on the platform MimeTypeMap and Currency
 * lookups.
 */
package util.text

import android.webkit.MimeTypeMap
import java.util.Currency
import java.util.Locale

@Suppress("unused") object TextUtils2 {

    // Currencies whose symbol is placed before the amount
    private val SUPPORTED_CURRENCIES: List<String> = listOf(
        "JPY",
        "GBP",
        "USD",
        "NZD",
        "CHF",
        "HKD",
        "CAD",
        "AUD",
        "MXN",
        "BRL",
        "SGD",
        "CLP",
        "ARS",
        "COP"
    )

    /**
     *
     * Capitalizes the first letter of every space-separated word.
     *
     */
    fun toTitleCase(
        source: String,
        locale: Locale
    ) = source.split(" ").joinToString(" ") {

        // Only words starting with a lowercase letter change; empty pieces from consecutive spaces
        // are kept, so the spacing is preserved.
        if (  it.isNotEmpty() && it.first().isLowerCase()
            )
        {
            val char = it.first()

            val title =

                Character.toTitleCase(char)

            // When the title-case form equals the upper-case form, the first letter is uppercased
            // with the given locale instead, e.g. 'i' under a Turkish locale becomes dotted
            // capital 'İ'; digraphs such as 'ǆ' take their distinct title form 'ǅ'.
            when (title)
            {
                Character.toUpperCase(char) ->
                    it.substring(0, 1)
                       .uppercase(locale)

                else ->
                    title.toString()
            } + it.substring(1)
        }
        else {
            it
        }
    }

    /**
     *
     * Removes empty elements in a given List<String>
     *
     */
    fun removeEmpty(
        list: List<String>
    ): List<String> =
        list.filter(String::isNotEmpty)

    /**
     * Example: `user1286@placeholder.email`
     */
    fun placeholderEmail(userId: String)
    =

        "user" + userId +

        "@placeholder.email"

    /**
     *
     * Calculates and returns a mimeType from a String url
     *
     */
    fun String.mimeTypeFromUrl(): String? =
            when (val extension = MimeTypeMap.getFileExtensionFromUrl(this))
            {
                null ->
                    null

                else ->
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            }

    /**
     *
     * @return Boolean indicating if the text has any character
     */
    fun hasText(text: String?) = text?.isEmpty() == false

    fun formatPrice(price: String?, currencyIsoCode: String): String {
        val currencySymbol = Currency.getInstance(currencyIsoCode).symbol

        // Listed currencies get the symbol before the amount and all others after it: "USD" gives
        // the symbol followed by the price, "EUR" gives the price followed by the symbol; the
        // symbol text depends on the default locale.
        return if (currencyIsoCode in SUPPORTED_CURRENCIES) {
            currencySymbol + price
        } else {
            price + currencySymbol
        }
    }
}
