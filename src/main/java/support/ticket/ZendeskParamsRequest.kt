/*
 * Request body that wraps one Ticket under the top-level ticket key.
 */
package support.ticket

import com.google.gson.annotations.SerializedName

data class ZendeskParamsRequest(
    @SerializedName("ticket")
    val ticket: Ticket
)
