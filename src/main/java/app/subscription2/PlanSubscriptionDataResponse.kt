/*
 * Wraps a PlanSubscriptionResponse read from the top-level "data" key.
 */
package app.subscription2

import com.google.gson.annotations.SerializedName

data class PlanSubscriptionDataResponse( @SerializedName("data") val data: PlanSubscriptionResponse)
