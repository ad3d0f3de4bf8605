/*
 * Wraps the list of gateway entries found under the JSON data key.
 */
package payment.model

import com.google.gson.annotations.SerializedName

data class PaymentGatewaysResponse(
    @SerializedName("data")
    val data: List<PaymentGatewayResponse>
)
