package authdata

import com.google.gson.annotations.SerializedName

/** A response that carries a session token. */
data class TokenResponse(
    @SerializedName("token")
    val token: String,
)
