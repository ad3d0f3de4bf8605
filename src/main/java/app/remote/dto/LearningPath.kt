/*
 * Learning path nested in a discover entry; any key missing from the JSON stays null.
 */
package app.remote.dto

import com.google.gson.annotations.SerializedName

data class LearningPath(
    @SerializedName("cover")
    val cover: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("videoCoverUrl")
    val videoCoverUrl: String? = null,
)
