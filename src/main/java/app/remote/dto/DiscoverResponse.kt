package app.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * An absent "data" key keeps the empty list, so callers need no null check.
 */
data class DiscoverResponse(
    @SerializedName("dataHeader")
    val dataHeader: DataHeader? = null,

    @SerializedName("data")
    val data: List<DiscoverObjectResponse> = emptyList()
)
