/*
 * Gson deserialization model for a list of projects, with one class per JSON object level. The
 * root holds a list of entries, and each entry has an id, a type, a flat attributes object and a
 * relationships object that points to other resources by id and type only. Every property is
 * nullable with a null default, so a missing key reads as null.
 */
package app.project.data

import com.google.gson.annotations.SerializedName

/**
 * The list itself and any element in it may be null, so callers must check both.
 */
data class UserCurrentProjectDataResponse(
    @SerializedName("data")
    val data: List<Data?>? = null
) {
    /**
     * Inside this class, the name Data means this entry type. The nested Author.Data and
     * Course.Data classes shadow it only within their own scopes.
     */
    data class Data(
        @SerializedName("attributes")
        val attributes: Attributes? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("relationships")
        val relationships: Relationships? = null,
        @SerializedName("type")
        val type: String? = null
    ) {
        /**
         * Counts are kept as Int and madeAt as a raw String. No date parsing happens at this
         * level.
         */
        data class Attributes(
            @SerializedName("agency")
            val agency: String? = null,
            @SerializedName("agencyUrl")
            val agencyUrl: String? = null,
            @SerializedName("client")
            val client: String? = null,
            @SerializedName("clientUrl")
            val clientUrl: String? = null,
            @SerializedName("comments")
            val comments: Int? = null,
            @SerializedName("cover")
            val cover: Cover? = null,
            @SerializedName("featured")
            val featured: Boolean? = null,
            @SerializedName("fromCourseTeacher")
            val fromCourseTeacher: Boolean? = null,
            @SerializedName("hasSharedVisibility")
            val hasSharedVisibility: Boolean? = null,
            @SerializedName("isPublished")
            val isPublished: Boolean? = null,
            @SerializedName("madeAt")
            val madeAt: String? = null,
            @SerializedName("name")
            val name: String? = null,
            @SerializedName("visits")
            val visits: Int? = null,
            @SerializedName("votes")
            val votes: Int? = null,
            @SerializedName("webUrl")
            val webUrl: String? = null
        ) {
            /**
             * The nesting follows the JSON path cover.original.url, so reading the image URL needs
             * a null-safe step at each level.
             */
            data class Cover(
                @SerializedName("original")
                val original: Original? = null
            ) {
                data class Original(
                    @SerializedName("url")
                    val url: String? = null
                )
            }
        }

        data class Relationships(
            @SerializedName("areas")
            val areas: Areas? = null,
            @SerializedName("author")
            val author: Author? = null,
            @SerializedName("course")
            val course: Course? = null,
            @SerializedName("software")
            val software: Software? = null
        ) {
            /**
             * With the element type Any, Gson builds each element as a map, list, String, Boolean
             * or Double, so numeric ids come back as Double.
             */
            data class Areas(
                @SerializedName("data")
                val `data`: List<Any?>? = null
            )

            data class Author(
                @SerializedName("data")
                val `data`: Data? = null
            ) {
                data class Data(
                    @SerializedName("id")
                    val id: String? = null,
                    @SerializedName("type")
                    val type: String? = null
                )
            }

            data class Course(
                @SerializedName("data")
                val `data`: Data? = null
            ) {
                /**
                 * This has the same shape as Author.Data but is a separate type, so the two cannot
                 * be assigned to each other.
                 */
                data class Data(
                    @SerializedName("id")
                    val id: String? = null,
                    @SerializedName("type")
                    val type: String? = null
                )
            }

            data class Software(
                @SerializedName("data")
                val `data`: List<Any?>? = null
            )
        }
    }
}
