package billing2

import com.google.gson.annotations.SerializedName

/**
 * Holds a country and its currency, read by Gson from JSON keys of the same names.
 */
data class CountryBilling(
    @SerializedName("currency")
    val currency: String,
    @SerializedName("country")
    val country: String
)
