/*
 * Holds the active banner's image path, read by Gson from "imagePath".
 */
package app.remote.dto

import com.google.gson.annotations.SerializedName

data class ActiveBannerResponse(
    @SerializedName("imagePath")
    val imagePath: String
)
