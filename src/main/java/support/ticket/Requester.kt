/*
 * Gson model of the person opening a ticket, with locale id, name and email.
 */
package support.ticket

import com.google.gson.annotations.SerializedName

data class Requester(
    @SerializedName("locale_id")
    val localeId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("email")
    val email: String
)
