/*
 * Wraps the JSON data array as a list of plan subscriptions.
 */
package app.subscription2

import com.google.gson.annotations.SerializedName

class PlanSubscriptionsResponse(
    @SerializedName("data")
    val data: List<PlanSubscriptionResponse>
)
