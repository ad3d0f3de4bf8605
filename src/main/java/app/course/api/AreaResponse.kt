/*
 * Gson model of an area list response: a list of entries, each holding an id, a type and
 * attributes with a name, an English name, and course and user counts.
 */
package app.course.api

import com.google.gson.annotations.SerializedName

data class AreaResponse(
    @SerializedName("data")
    val data: List<Data>? = null
) {
    data class Data(
        @SerializedName("id")
        val id: String? = null,

        @SerializedName("type")
        val type: String? = null,

        @SerializedName("attributes")
        val attributes: Attributes? = null
    ) {
        /**
         * Each field defaults to null, so a key missing from the JSON leaves it null.
         */
        data class Attributes(
            @SerializedName("name")
            val name: String? = null,

            @SerializedName("nameEn")
            val nameEn: String? = null,

            @SerializedName("coursesCount")
            val coursesCount: Int? = null,

            @SerializedName("usersCount")
            val usersCount: Int? = null
        )
    }
}
