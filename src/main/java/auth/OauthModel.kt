/*
 * Holds an OAuth token reply mapped by Gson from snake_case keys. Every parameter has a default,
 * so it can also be built with no arguments.
 */
package auth

import com.google.gson.annotations.SerializedName

data class OauthModel(
    @SerializedName("access_token") val accessToken: String = "",
    @SerializedName("token_type") val tokenType: String = "",
    @SerializedName("expires_in") val expiresIn: Int = 0,
    @SerializedName("refresh_token") val refreshToken: String = "",
    @SerializedName("created_at") val createdAt: Long = 0
)
