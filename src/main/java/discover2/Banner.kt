/*
 * Models the banner kinds that can stand as an Alert: a sealed base holds the nine shared display
 * fields, and each data subclass redeclares them and passes them up, so a when over Banner covers
 * just Sabrosona and Simple.
 */
package discover2

/**
 * Properties are open so each data subclass can redeclare them in its own constructor, making them
 * part of its equals, hashCode and copy.
 */
sealed class Banner(
    open val id: String,
    open val body: String,
    open val shouldShowExpirationDate: Boolean,
    open val startDate: String?,
    open val expirationDate: String?,
    open val textColor: String?,
    open val backgroundColor: String?,
    open val amountInCurrency: Double?,
    open val currency: String?
) : Alert() {
    /**
     * Only variant with linkUrl and sabrosonaImageUrl, both nullable and part of its equality.
     */
    data class Sabrosona(
        override val id: String,
        override val body: String,
        override val shouldShowExpirationDate: Boolean,
        override val startDate: String?,
        override val expirationDate: String?,
        override val textColor: String?,
        override val backgroundColor: String?,
        override val amountInCurrency: Double?,
        override val currency: String?,
        val linkUrl: String?,
        val sabrosonaImageUrl: String?
    ): Banner(id, body, shouldShowExpirationDate, startDate, expirationDate, textColor, backgroundColor, amountInCurrency, currency)

    data class Simple(
        override val id: String,
        override val body: String,
        override val shouldShowExpirationDate: Boolean,
        override val startDate: String?,
        override val expirationDate: String?,
        override val textColor: String?,
        override val backgroundColor: String?,
        override val amountInCurrency: Double?,
        override val currency: String?,
    ) : Banner(id, body, shouldShowExpirationDate, startDate, expirationDate, textColor, backgroundColor, amountInCurrency, currency)
}
