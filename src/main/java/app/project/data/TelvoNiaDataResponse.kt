/*
 * Describes the JSON body that Gson reads into this type: a list of records, plus pagination
 * metadata under "meta". Each record carries an id and a type, display attributes, and
 * relationships that point to other resources by id and type only. Every property is nullable and
 * defaults to null, so keys missing from the payload leave fields null. Callers must null-check at
 * each level, including individual list elements.
 */
package app.project.data

import api.pagination.Pagination
import com.google.gson.annotations.SerializedName

/**
 * Both the list and each of its elements may be null; an empty JSON array yields an empty list,
 * not null.
 */
data class TelvoNiaDataResponse(
    @SerializedName("data") val `data`: List<Data?>? = null,
    @SerializedName("meta") val meta: Pagination? = null
) {
    data class Data(
        @SerializedName("attributes") val attributes: Attributes? = null,
        @SerializedName("id") val id: String? = null,
        @SerializedName("relationships") val relationships: Relationships? = null,
        @SerializedName("type") val type: String? = null
    ) {
        data class Attributes(
            @SerializedName("agency") val agency: String? = null,
            @SerializedName("agencyUrl") val agencyUrl: String? = null,
            @SerializedName("client") val client: String? = null,
            @SerializedName("clientUrl") val clientUrl: String? = null,
            @SerializedName("comments") val comments: Int? = null,
            @SerializedName("cover") val cover: Cover? = null,
            @SerializedName("featured") val featured: Boolean? = null,
            @SerializedName("fromCourseTeacher") val fromCourseTeacher: Boolean? = null,
            @SerializedName("hasSharedVisibility") val hasSharedVisibility: Boolean? = null,
            @SerializedName("isPublished") val isPublished: Boolean? = null,
            @SerializedName("madeAt") val madeAt: String? = null,
            @SerializedName("name") val name: String? = null,
            @SerializedName("visits") val visits: Int? = null,
            @SerializedName("votes") val votes: Int? = null,
            @SerializedName("webUrl") val webUrl: String? = null
        ) {
            /**
             * The cover image sits two levels deep, so reaching its address means
             * attributes?.cover?.original?.url.
             */
            data class Cover(
                @SerializedName("original") val original: Original? = null
            ) {
                data class Original(
                    @SerializedName("url") val url: String? = null
                )
            }
        }

        data class Relationships(
            @SerializedName("areas") val areas: Areas? = null,
            @SerializedName("author") val author: Author? = null,
            @SerializedName("course") val course: Course? = null,
            @SerializedName("software") val software: Software? = null
        ) {
            /**
             * Elements are typed Any, so Gson turns JSON objects here into maps and numbers into
             * Double rather than into typed classes.
             */
            data class Areas(
                @SerializedName("data") val `data`: List<Any?>? = null
            )

            data class Author(
                @SerializedName("data") val `data`: Data? = null
            ) {
                /**
                 * This nested Data shadows the outer record type, so inside Author the name Data
                 * means this id-and-type pair.
                 */
                data class Data(
                    @SerializedName("id") val id: String? = null,
                    @SerializedName("type") val type: String? = null
                )
            }

            data class Course(
                @SerializedName("data") val `data`: Data? = null
            ) {
                data class Data(
                    @SerializedName("id") val id: String? = null,
                    @SerializedName("type") val type: String? = null
                )
            }

            /**
             * As with areas, the elements are untyped and need casting before use.
             */
            data class Software(
                @SerializedName("data") val `data`: List<Any?>? = null
            )
        }
    }
}
