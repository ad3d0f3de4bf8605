/*
 * Models a JSON response for a single course so Gson can map it onto Kotlin objects; no parsing or
 * checking logic lives here. The root splits into `data` (the course) and `meta` (page figures),
 * and `data` splits again into `attributes`, holding plain values, and `relationships`, holding
 * only id/type references to other records. Every property is nullable and defaults to null, so
 * any key missing from the JSON simply reads as null. Callers must null-check at every level
 * before use.
 */
package app.course.api

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter in this file has a default, Kotlin emits a no-argument
 * constructor. Gson can use it, so absent keys keep their null default rather than failing. As a
 * data class, `equals` compares the whole nested tree field by field.
 */
data class CourseResponse(
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("meta")
    val meta: Meta? = null
) {
    /**
     * Holds the course record. `id` and `type` arrive as raw strings and are not checked against
     * any expected value; `attributes` and `relationships` may each be null independently.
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
         * Flat bag of course properties taken as-is from JSON. Timestamps such as `createdAt`,
         * `openFrom` and `saleExpirationDate` stay `String`, so callers must parse them
         * themselves. Booleans are nullable, which gives three states: a missing flag reads as
         * null, not false. `ciLowerBound` and `votesUpRate` map to `Double`. The counts map to
         * `Int`, and Gson rejects a JSON number that is fractional or beyond the `Int` range.
         */
        data class Attributes(
            @SerializedName("ciLowerBound")
            val ciLowerBound: Double? = null,
            @SerializedName("courseLessonsCount")
            val courseLessonsCount: Int? = null,
            @SerializedName("cover")
            val cover: Cover? = null,
            @SerializedName("createdAt")
            val createdAt: String? = null,
            @SerializedName("description")
            val description: String? = null,
            @SerializedName("educationalLevel")
            val educationalLevel: String? = null,
            @SerializedName("hasAccess")
            val hasAccess: Boolean? = null,
            @SerializedName("hasSaleExpirationDateCountdown")
            val hasSaleExpirationDateCountdown: Boolean? = null,
            @SerializedName("hideOpenCourse")
            val hideOpenCourse: Boolean? = null,
            @SerializedName("isBasic")
            val isBasic: Boolean? = null,
            @SerializedName("isDirectoryHidden")
            val isDirectoryHidden: Boolean? = null,
            @SerializedName("isDubbed")
            val isDubbed: Boolean? = null,
            @SerializedName("isNew")
            val isNew: Boolean? = null,
            @SerializedName("isPurchaseable")
            val isPurchaseable: Boolean? = null,
            @SerializedName("isTopSales")
            val isTopSales: Boolean? = null,
            @SerializedName("language")
            val language: String? = null,
            @SerializedName("lastFortnightPurchasesCount")
            val lastFortnightPurchasesCount: Int? = null,
            @SerializedName("lastMonthPurchasesCount")
            val lastMonthPurchasesCount: Int? = null,
            @SerializedName("lastMonthVotesUpCount")
            val lastMonthVotesUpCount: Int? = null,
            @SerializedName("lastYearPurchasesCount")
            val lastYearPurchasesCount: Int? = null,
            @SerializedName("lastYearVotesUpCount")
            val lastYearVotesUpCount: Int? = null,
            @SerializedName("livePlaceholder")
            val livePlaceholder: LivePlaceholder? = null,
            @SerializedName("openForPlusFrom")
            val openForPlusFrom: String? = null,
            @SerializedName("openForPlusUntil")
            val openForPlusUntil: String? = null,
            @SerializedName("openFrom")
            val openFrom: String? = null,
            @SerializedName("openGraphCover")
            val openGraphCover: OpenGraphCover? = null,
            @SerializedName("openUntil")
            val openUntil: String? = null,
            @SerializedName("overallVideoDuration")
            val overallVideoDuration: Int? = null,
            @SerializedName("publishedAt")
            val publishedAt: String? = null,
            @SerializedName("purchasesCount")
            val purchasesCount: Int? = null,
            @SerializedName("releasedAt")
            val releasedAt: String? = null,
            @SerializedName("reviewsCount")
            val reviewsCount: Int? = null,
            @SerializedName("saleExpirationDate")
            val saleExpirationDate: String? = null,
            @SerializedName("shortDescription")
            val shortDescription: String? = null,
            @SerializedName("startsAt")
            val startsAt: String? = null,
            @SerializedName("state")
            val state: String? = null,
            @SerializedName("subtitleLanguages")
            val subtitleLanguages: List<String>? = null,
            @SerializedName("title")
            val title: String? = null,
            @SerializedName("votesUpCount")
            val votesUpCount: Int? = null,
            @SerializedName("votesUpRate")
            val votesUpRate: Double? = null,
            @SerializedName("specialization")
            val specialization: Boolean? = null,
            @SerializedName("guidedProject")
            val guidedProject: Boolean? = null
        ) {
            // Wraps the cover image as `cover.original.url`, so reaching the URL takes three
            // null-safe steps.
            data class Cover(
                @SerializedName("original")
                val original: Original? = null
            ) {
                /**
                 * `url` is kept as received; nothing here checks that it is well-formed.
                 */
                data class Original(
                    @SerializedName("url")
                    val url: String? = null
                )
            }

            // Has the same `original` wrapper as `Cover`, but its inner type carries an extra
            // field.
            data class LivePlaceholder(
                @SerializedName("original")
                val original: Original? = null
            ) {
                /**
                 * Separate from the other nested `Original` classes despite the shared simple
                 * name, so imports must qualify it. It is the only one with both `defaultUrl` and
                 * `url`; either may be null on its own.
                 */
                data class Original(
                    @SerializedName("defaultUrl")
                    val defaultUrl: String? = null,
                    @SerializedName("url")
                    val url: String? = null
                )
            }

            // Mirrors `Cover` with its own nested `Original`, so the two cannot be passed for each
            // other even though their shapes match.
            data class OpenGraphCover(
                @SerializedName("original")
                val original: Original? = null
            ) {
                /**
                 * Holds only `url`, typed independently of `Cover.Original`.
                 */
                data class Original(
                    @SerializedName("url")
                    val url: String? = null
                )
            }
        }

        /**
         * Holds links to related records. Each entry is either a single id/type reference or a
         * list, and never the related record's attributes. Most JSON keys match the property
         * names. `active_agreement` is the exception: its snake_case key maps to the camelCase
         * `activeAgreement`, so the annotation must stay if the property is renamed.
         */
        data class Relationships(
            @SerializedName("active_agreement")
            val activeAgreement: ActiveAgreement? = null,
            @SerializedName("areas")
            val areas: Areas? = null,
            @SerializedName("basicCourse")
            val basicCourse: BasicCourse? = null,
            @SerializedName("categories")
            val categories: Categories? = null,
            @SerializedName("courses")
            val courses: Courses? = null,
            @SerializedName("liveChannel")
            val liveChannel: LiveChannel? = null,
            @SerializedName("mainCategory")
            val mainCategory: MainCategory? = null,
            @SerializedName("teacher")
            val teacher: Teacher? = null,
            @SerializedName("trailer")
            val trailer: Trailer? = null,
            @SerializedName("user")
            val user: User? = null
        ) {
            /**
             * Single reference, wrapped in `data` like every other relationship here.
             */
            data class ActiveAgreement(
                @SerializedName("data")
                val data: Data? = null
            ) {
                /**
                 * A reference is just an id plus a type string; resolving it to a full record
                 * happens elsewhere.
                 */
                data class Data(
                    @SerializedName("id")
                    val id: String? = null,
                    @SerializedName("type")
                    val type: String? = null
                )
            }

            /**
             * The element type is `Any`, so Gson's generic handling applies. JSON objects become
             * maps, numbers become `Double`, and callers must cast each element.
             */
            data class Areas(
                @SerializedName("data")
                val data: List<Any>? = null
            )

            /**
             * Single reference, read as `basicCourse.data.id`.
             */
            data class BasicCourse(
                @SerializedName("data")
                val data: Data? = null
            ) {
                /**
                 * Id/type pair with the same shape as the other reference types, but a distinct
                 * class.
                 */
                data class Data(
                    @SerializedName("id")
                    val id: String? = null,
                    @SerializedName("type")
                    val type: String? = null
                )
            }

            /**
             * Untyped list, handled the same way as `Areas`; an empty JSON array yields an empty
             * list, not null.
             */
            data class Categories(
                @SerializedName("data")
                val data: List<Any>? = null
            )

            /**
             * Untyped list of related references, handled the same way as `Areas`.
             */
            data class Courses(
                @SerializedName("data")
                val data: List<Any>? = null
            )

            /**
             * Single reference, read as `liveChannel.data.id`; `data` is null when the JSON value
             * is null or the key is missing.
             */
            data class LiveChannel(
                @SerializedName("data")
                val data: Data? = null
            ) {
                data class Data(
                    @SerializedName("id")
                    val id: String? = null,
                    @SerializedName("type")
                    val type: String? = null
                )
            }

            /**
             * Single reference for `mainCategory`. Unlike `categories`, it is typed as one object,
             * not a list.
             */
            data class MainCategory(
                @SerializedName("data")
                val data: Data? = null
            ) {
                data class Data(
                    @SerializedName("id")
                    val id: String? = null,
                    @SerializedName("type")
                    val type: String? = null
                )
            }

            /**
             * Single reference, read as `teacher.data.id`.
             */
            data class Teacher(
                @SerializedName("data")
                val data: Data? = null
            ) {
                data class Data(
                    @SerializedName("id")
                    val id: String? = null,
                    @SerializedName("type")
                    val type: String? = null
                )
            }

            /**
             * Single reference, read as `trailer.data.id`.
             */
            data class Trailer(
                @SerializedName("data")
                val data: Data? = null
            ) {
                data class Data(
                    @SerializedName("id")
                    val id: String? = null,
                    @SerializedName("type")
                    val type: String? = null
                )
            }

            /**
             * Single reference, read as `user.data.id`.
             */
            data class User(
                @SerializedName("data")
                val data: Data? = null
            ) {
                /**
                 * Id/type pair; both fields are nullable strings.
                 */
                data class Data(
                    @SerializedName("id")
                    val id: String? = null,
                    @SerializedName("type")
                    val type: String? = null
                )
            }
        }
    }

    /**
     * Sits beside `data` at the root, not inside it. `totalItems` and `page` may each be absent.
     */
    data class Meta(
        @SerializedName("page")
        val page: Page? = null,
        @SerializedName("totalItems")
        val totalItems: Int? = null
    ) {
        /**
         * The three page fields are raw nullable `Int`s. No relation between `number`, `size` and
         * `last` is enforced here.
         */
        data class Page(
            @SerializedName("last")
            val last: Int? = null,
            @SerializedName("number")
            val number: Int? = null,
            @SerializedName("size")
            val size: Int? = null
        )
    }
}
