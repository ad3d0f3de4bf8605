/*
 * Gson model of a gift response: the data array of entries.
 */
package user.gift

import com.google.gson.annotations.SerializedName

data class UserGiftResponse(
    @SerializedName("data")
    val data: List<UserGiftData>
)
