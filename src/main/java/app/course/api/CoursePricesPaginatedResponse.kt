/*
 * Models a paginated Gson JSON body of course prices, where each entry holds price attributes and
 * a link to a course. Readers go data(), then attributes() or relationships().course().data().id.
 * Every level is nullable, so each step needs a null check.
 */
package app.course.api

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so a body missing any key still builds. The included and meta fields
 * are private with no accessor here.
 */
data class CoursePricesPaginatedResponse(
    @SerializedName("data") val data: List<Data>? = null,
    @SerializedName("included") private val included: List<Any>? = null,
    @SerializedName("meta") private val meta: Meta? = null
) {
    /** Java-style accessor, as the mappers read it. */
    fun data(): List<Data>? = data

    /**
     * One price record. Its own id and type are private, so the priced course is reached through
     * relationships, not through this record.
     */
    data class Data(
        @SerializedName("id") private val id: String? = null,
        @SerializedName("type") private val type: String? = null,
        @SerializedName("attributes") val attributes: Attributes? = null,
        @SerializedName("relationships") val relationships: Relationships? = null
    ) {
        fun attributes(): Attributes? = attributes

        fun relationships(): Relationships? = relationships

        /**
         * Each amount comes twice, once in the given currency and once in USD. All are Double?, so
         * a missing key reads as null, not 0.0.
         */
        data class Attributes(
            @SerializedName("finalAmount") val finalAmount: Double? = null,
            @SerializedName("realAmount") val realAmount: Double? = null,
            @SerializedName("currency") val currency: String? = null,
            @SerializedName("finalAmountInUsd") val finalAmountInUsd: Double? = null,
            @SerializedName("realAmountInUsd") val realAmountInUsd: Double? = null,
            @SerializedName("credits") val credits: Int? = null,
            @SerializedName("hasAccess") val hasAccess: Boolean? = null,
            @SerializedName("isOpenForAll") val isOpenForAll: Boolean? = null,
            @SerializedName("isOpenForPlus") val isOpenForPlus: Boolean? = null
        )

        /**
         * promotionLabel is private and holds an untyped payload, so course is the only link
         * readable from here.
         */
        data class Relationships(
            @SerializedName("promotionLabel") private val promotionLabel: PromotionLabel? = null,
            @SerializedName("course") val course: CourseRelationship? = null
        ) {
            fun course(): CourseRelationship? = course

            data class PromotionLabel(
                @SerializedName("data") private val data: Any? = null
            )

            /**
             * The course id sits one level down under a data key. data() returns null when that
             * key is absent.
             */
            data class CourseRelationship(
                @SerializedName("data") val data: CourseData? = null
            ) {
                fun data(): CourseData? = data

                /**
                 * Only id is public, so a course is matched by id alone.
                 */
                data class CourseData(
                    @SerializedName("id") val id: String? = null,
                    @SerializedName("type") private val type: String? = null
                )
            }
        }
    }

    /**
     * The totals and page number, size and last are parsed but private, with no accessor in this
     * class.
     */
    data class Meta(
        @SerializedName("totalItems") private val totalItems: Int? = null,
        @SerializedName("page") private val page: Page? = null
    ) {
        data class Page(
            @SerializedName("number") private val number: Int? = null,
            @SerializedName("size") private val size: Int? = null,
            @SerializedName("last") private val last: Int? = null
        )
    }
}
