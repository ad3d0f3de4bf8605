/*
 * Wraps the list of stored payment methods found under the JSON data key.
 */
package payment.model

import com.google.gson.annotations.SerializedName

class PaymentMethodsResponse(
    @SerializedName("data")
    val data: List<PaymentMethod>
)
