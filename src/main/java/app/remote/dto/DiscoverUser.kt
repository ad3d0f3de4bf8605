/*
 * Person Gson reads for a discover entry's user or teacher keys; id arrives as a string.
 */
package app.remote.dto

import com.google.gson.annotations.SerializedName

data class DiscoverUser(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("s3Avatar")
    val s3Avatar: String? = null,

    @SerializedName("fullNameOrPermalink")
    val fullNameOrPermalink: String? = null
)
