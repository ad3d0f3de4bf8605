/*
 * Wraps the JSON data array as a list of plan price entries.
 */
package app.subscription2

import com.google.gson.annotations.SerializedName

data class PlansPriceResponse(
    @SerializedName("data")
    val data: List<PlanPriceResponse>
)
