/*
 * Describes an alert payload as Gson-mapped data classes: a list of entries, each with an id, a
 * type and display attributes such as colours, HTML and plain bodies, covers, dates, a price and a
 * promotion code. Every field is nullable with a null default, so a key absent from the JSON
 * leaves that field null. Nothing here parses, converts or checks the values it holds.
 */
package app.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * The list itself can be null and can also hold null entries, so readers must check both before
 * using an item.
 */
data class AlertResponse(
    @SerializedName("data")
    val `data`: List<Data?>? = null
) {
    /**
     * One alert entry; id and type arrive as strings and are not checked against any fixed set of
     * values.
     */
    data class Data(
        @SerializedName("attributes")
        val attributes: Attributes? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("type")
        val type: String? = null
    ) {
        /**
         * Styling and content of one alert. Colours, start and expiration dates and the URL stay
         * raw strings, so any parsing or validation has to happen where they are used.
         */
        data class Attributes(
            @SerializedName("backgroundColor")
            val backgroundColor: String? = null,
            @SerializedName("bigDesktopCover")
            val bigDesktopCover: BigDesktopCover? = null,
            @SerializedName("bodyHtml")
            val bodyHtml: String? = null,
            @SerializedName("bodyPlain")
            val bodyPlain: String? = null,
            @SerializedName("buttonBackgroundColor")
            val buttonBackgroundColor: String? = null,
            @SerializedName("buttonText")
            val buttonText: String? = null,
            @SerializedName("buttonTextColor")
            val buttonTextColor: String? = null,
            @SerializedName("expirationDate")
            val expirationDate: String? = null,
            @SerializedName("hideTextInMobile")
            val hideTextInMobile: Boolean? = null,
            @SerializedName("masterPrice")
            val masterPrice: MasterPrice? = null,
            @SerializedName("mobileCover")
            val mobileCover: MobileCover? = null,
            @SerializedName("outlineOptionButton")
            val outlineOptionButton: Boolean? = null,
            @SerializedName("promotionCode")
            val promotionCode: PromotionCode? = null,
            @SerializedName("sabrosona")
            val sabrosona: Boolean? = null,
            @SerializedName("showExpirationDate")
            val showExpirationDate: Boolean? = null,
            @SerializedName("startDate")
            val startDate: String? = null,
            @SerializedName("textColor")
            val textColor: String? = null,
            @SerializedName("url")
            val url: String? = null
        ) {
            // BigDesktopCover and MobileCover have the same shape, each wrapping an original image
            // URL, but each declares its own nested Original type, so a value of one cannot be
            // passed where the other is expected.
            data class BigDesktopCover(
                @SerializedName("original")
                val original: Original? = null
            ) {
                data class Original(
                    @SerializedName("url")
                    val url: String? = null
                )
            }

            // The amount is a Double paired with a separate currency string; no rounding or
            // formatting is done here.
            data class MasterPrice(
                @SerializedName("amountInCurrency")
                val amountInCurrency: Double? = null,
                @SerializedName("currency")
                val currency: String? = null
            )

            data class MobileCover(
                @SerializedName("original")
                val original: Original? = null
            ) {
                data class Original(
                    @SerializedName("url")
                    val url: String? = null
                )
            }

            // applicableDiscount is an Int, while discountKind and humanizedKind stay plain
            // strings; none of these fields is checked against the others.
            data class PromotionCode(
                @SerializedName("applicableDiscount")
                val applicableDiscount: Int? = null,
                @SerializedName("code")
                val code: String? = null,
                @SerializedName("discountKind")
                val discountKind: String? = null,
                @SerializedName("expirationDate")
                val expirationDate: String? = null,
                @SerializedName("humanizedKind")
                val humanizedKind: String? = null
            )
        }
    }
}
