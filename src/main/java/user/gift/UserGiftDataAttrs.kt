/*
 * Gson model of a gift's attributes; each field reads its named JSON key, and the dates stay raw
 * strings.
 */
package user.gift

import com.google.gson.annotations.SerializedName

data class UserGiftDataAttrs(
    @SerializedName("state")
    val state: String,

    @SerializedName("activationDate")
    val activationDate: String,

    @SerializedName("expirationDate")
    val expirationDate: String,

    @SerializedName("redeemedAt")
    val redeemedAt: String
)
