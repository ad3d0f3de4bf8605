/*
 * Gson model of a credit-pack listing: a data array whose entries carry id, type and attributes
 * (highlight flag, quantity, English title); all properties are nullable, so a missing JSON key
 * just leaves null.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

data class CreditPacksResponse(
    @field:SerializedName("data")
    val data: List<Data>?
) {
    data class Data(
        @field:SerializedName("attributes")
        val attributes: Attributes?,
        @field:SerializedName("id")
        val id: String?,
        @field:SerializedName("type")
        val type: String?
    ) {
        data class Attributes(
            @field:SerializedName("isHighlighted")
            val isHighlighted: Boolean?,
            @field:SerializedName("quantity")
            val quantity: Int?,
            @field:SerializedName("titleEn")
            val titleEn: String?
        )
    }
}
