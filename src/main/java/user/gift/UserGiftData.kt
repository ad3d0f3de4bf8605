/*
 * Gson model of one gift entry: its id and attribute block.
 */
package user.gift

import com.google.gson.annotations.SerializedName

data class UserGiftData(
    @SerializedName("id")
    val id: String,

    @SerializedName("attributes")
    val attributes: UserGiftDataAttrs
)
