package app.course.api

import com.google.gson.annotations.SerializedName

/**
 * The null default makes a missing "data" key yield null instead of failing.
 */
data class SoftwareResponse
(
        @SerializedName("data") val data: List<Data>? = null
)
{
        // Only id and name are exposed; type and coursesCount are parsed but stay private.
        data class Data
        (
                @SerializedName("id") val id: String? = null,
                @SerializedName("type") private val type: String? = null,
                @SerializedName("attributes") val attributes: Attributes? = null
        )
        {
                data class Attributes
                (
                        @SerializedName("name") val name: String? = null,
                        @SerializedName("coursesCount") private val coursesCount: Int? = null
                )
                {
                        /** The name, as the software mapping reads it. */
                        fun name(): String? = name
                }

                /** The id and the attributes, as the software mapping reads them. */
                fun id(): String? = id
                fun info(): Attributes? = attributes
        }

        /** The software list, as the software mapping reads it. */
        fun softwareList(): List<Data>? = data
}
