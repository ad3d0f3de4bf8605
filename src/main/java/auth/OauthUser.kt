/*
 * Holds a login username and password, serialized under those names, both defaulting to empty.
 */
package auth

import com.google.gson.annotations.SerializedName

data class OauthUser(
    @SerializedName("username") val username: String = "",
    @SerializedName("password") val password: String = ""
)
