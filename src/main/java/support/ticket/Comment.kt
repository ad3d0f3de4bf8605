/*
 * Gson model of a ticket comment, serialized as an object with a body field.
 */
package support.ticket

import com.google.gson.annotations.SerializedName

data class Comment(
    @SerializedName("body")
    val body: String
)
