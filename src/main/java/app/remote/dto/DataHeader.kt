/*
 * Wraps the banner read from "activeBanner"; the field is declared non-null.
 */
package app.remote.dto

import com.google.gson.annotations.SerializedName

data class DataHeader(
    @SerializedName("activeBanner")
    val activeBannerResponse: ActiveBannerResponse
)
