/*
 * One discover section with its type, block key and localized title, plus the entries Gson reads
 * into DiscoverDataObject.
 */
package app.remote.dto

import com.google.gson.annotations.SerializedName

data class DiscoverObjectResponse(
    @SerializedName("type")
    val type: String? = null,

    @SerializedName("blockKey")
    val blockKey: String? = null,

    @SerializedName("localizedTitle")
    val localizedTitle: String? = null,

    @SerializedName("data")
    val data: List<DiscoverDataObject>? = null
)
