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
) {
    /** The sections by their block key; a section without one is keyed by the empty string. */
    val carousels: Map<String, DiscoverObjectResponse>
        get() = data.associateBy { it.blockKey.orEmpty() }
}
