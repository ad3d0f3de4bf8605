/*
 * A Gson model that maps the JSON keys videoCoverUrl, description and cover; any key that is
 * absent stays null.
 */
package app.learning

import com.google.gson.annotations.SerializedName

data class LearningPathObject(
    @SerializedName("videoCoverUrl")
    val video: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("cover")
    val cover: String? = null
)
