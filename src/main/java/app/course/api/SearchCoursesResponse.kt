/*
 * Gson model classes that mirror one course-search response in a resource-list shape: top-level
 * data entries, shared included records and paging meta. Each entry carries an id and type,
 * display fields under Attributes, and Relationships whose references hold only an id and a type.
 * Those pairs have the same shape as Included's id and type, so a reference can be matched to an
 * included record by both fields. Every property is nullable and defaults to null, so absent keys
 * or JSON nulls leave null values rather than failing the parse.
 */
package app.course.api

import com.google.gson.annotations.SerializedName

/**
 * Root of the parsed body. Any of its three sections may be null, so callers must check for null
 * before iterating or paging.
 */
data class SearchCoursesResponse(
    @SerializedName("data") val data: List<Data>? = null,
    @SerializedName("meta") val meta: Meta? = null,
    @SerializedName("included") val included: List<Included>? = null
) {
    /**
     * One search result. Reading it fully takes three parts: id and type identify it, attributes
     * hold its own values, and relationships point to other resources by id and type.
     */
    data class Data(
        @SerializedName("attributes") val attributes: Attributes? = null,
        @SerializedName("id") val id: String? = null,
        @SerializedName("relationships") val relationships: Relationships? = null,
        @SerializedName("type") val type: String? = null
    ) {
        /**
         * Gson fills these by key name only, so renaming a Kotlin property is safe while its
         * SerializedName stays. Date-like values stay raw Strings with no parsing here. The Int
         * fields reject fractional JSON numbers, so a value such as 12.5 in reviewsCount makes the
         * whole parse fail, while ciLowerBound and votesUpRate, being Double, accept both forms.
         */
        data class Attributes(
            @SerializedName("ciLowerBound") val ciLowerBound: Double? = null,
            @SerializedName("courseLessonsCount") val courseLessonsCount: Int? = null,
            @SerializedName("cover") val cover: Cover? = null,
            @SerializedName("createdAt") val createdAt: String? = null,
            @SerializedName("description") val description: String? = null,
            @SerializedName("educationalLevel") val educationalLevel: String? = null,
            @SerializedName("hasAccess") val hasAccess: Boolean? = null,
            @SerializedName("hasSaleExpirationDateCountdown") val hasSaleExpirationDateCountdown: Boolean? = null,
            @SerializedName("hideOpenCourse") val hideOpenCourse: Boolean? = null,
            @SerializedName("isBasic") val isBasic: Boolean? = null,
            @SerializedName("isDirectoryHidden") val isDirectoryHidden: Boolean? = null,
            @SerializedName("isDubbed") val isDubbed: Boolean? = null,
            @SerializedName("isNew") val isNew: Boolean? = null,
            @SerializedName("isPurchaseable") val isPurchaseable: Boolean? = null,
            @SerializedName("isTopSales") val isTopSales: Boolean? = null,
            @SerializedName("language") val language: String? = null,
            @SerializedName("lastFortnightPurchasesCount") val lastFortnightPurchasesCount: Int? = null,
            @SerializedName("lastMonthPurchasesCount") val lastMonthPurchasesCount: Int? = null,
            @SerializedName("lastMonthVotesUpCount") val lastMonthVotesUpCount: Int? = null,
            @SerializedName("lastYearPurchasesCount") val lastYearPurchasesCount: Int? = null,
            @SerializedName("lastYearVotesUpCount") val lastYearVotesUpCount: Int? = null,
            @SerializedName("openForPlusFrom") val openForPlusFrom: String? = null,
            @SerializedName("openForPlusUntil") val openForPlusUntil: String? = null,
            @SerializedName("openFrom") val openFrom: String? = null,
            @SerializedName("openGraphCover") val openGraphCover: OpenGraphCover? = null,
            @SerializedName("openUntil") val openUntil: String? = null,
            @SerializedName("overallVideoDuration") val overallVideoDuration: Int? = null,
            @SerializedName("publishedAt") val publishedAt: String? = null,
            @SerializedName("purchasesCount") val purchasesCount: Int? = null,
            @SerializedName("releasedAt") val releasedAt: String? = null,
            @SerializedName("reviewsCount") val reviewsCount: Int? = null,
            @SerializedName("saleExpirationDate") val saleExpirationDate: String? = null,
            @SerializedName("shortDescription") val shortDescription: String? = null,
            @SerializedName("startsAt") val startsAt: String? = null,
            @SerializedName("state") val state: String? = null,
            @SerializedName("subtitleLanguages") val subtitleLanguages: List<String>? = null,
            @SerializedName("title") val title: String? = null,
            @SerializedName("votesUpCount") val votesUpCount: Int? = null,
            @SerializedName("votesUpRate") val votesUpRate: Double? = null,
            @SerializedName("specialization") val specialization: Boolean? = null,
            @SerializedName("guidedProject") val guidedProject: Boolean? = null
        ) {
            // The nested Original here is a separate type from OpenGraphCover.Original even though
            // both only hold a url, so values of one cannot be passed where the other is expected.
            data class Cover(
                @SerializedName("original") val original: Original? = null
            ) {
                data class Original(
                    @SerializedName("url") val url: String? = null
                )
            }

            // Same shape as Cover, read from its own key, so either image can be missing while the
            // other is present.
            data class OpenGraphCover(
                @SerializedName("original") val original: Original? = null
            ) {
                data class Original(
                    @SerializedName("url") val url: String? = null
                )
            }
        }

        /**
         * Holds ten relationships. Seven wrap a single id/type reference and three wrap untyped
         * lists. The SerializedName on activeAgreement maps it to the snake_case key
         * active_agreement, unlike the camelCase keys of the others.
         */
        data class Relationships(
            @SerializedName("active_agreement") val activeAgreement: ActiveAgreement? = null,
            @SerializedName("areas") val areas: Areas? = null,
            @SerializedName("basicCourse") val basicCourse: BasicCourse? = null,
            @SerializedName("categories") val categories: Categories? = null,
            @SerializedName("courses") val courses: Courses? = null,
            @SerializedName("liveChannel") val liveChannel: LiveChannel? = null,
            @SerializedName("mainCategory") val mainCategory: MainCategory? = null,
            @SerializedName("teacher") val teacher: Teacher? = null,
            @SerializedName("trailer") val trailer: Trailer? = null,
            @SerializedName("user") val user: User? = null
        ) {
            /**
             * Each single-reference relationship declares its own nested Data class. The seven are
             * identical in shape but are distinct types.
             */
            data class ActiveAgreement(
                @SerializedName("data") val data: Data? = null
            ) {
                data class Data(
                    @SerializedName("id") val id: String? = null,
                    @SerializedName("type") val type: String? = null
                )
            }

            /**
             * Elements are typed Any, so Gson builds its generic values for them, such as maps for
             * JSON objects, strings, booleans or doubles. Callers must cast or inspect them.
             */
            data class Areas(
                @SerializedName("data") val data: List<Any>? = null
            )

            /**
             * Like the other single references, a missing data object and a data object without an
             * id both end up as null here.
             */
            data class BasicCourse(
                @SerializedName("data") val data: Data? = null
            ) {
                data class Data(
                    @SerializedName("id") val id: String? = null,
                    @SerializedName("type") val type: String? = null
                )
            }

            /**
             * Untyped list like Areas. An empty JSON array gives an empty list, while an absent
             * key gives null.
             */
            data class Categories(
                @SerializedName("data") val data: List<Any>? = null
            )

            /**
             * Untyped list like Areas and Categories, so elements need casting before use.
             */
            data class Courses(
                @SerializedName("data") val data: List<Any>? = null
            )

            data class LiveChannel(
                @SerializedName("data") val data: Data? = null
            ) {
                data class Data(
                    @SerializedName("id") val id: String? = null,
                    @SerializedName("type") val type: String? = null
                )
            }

            data class MainCategory(
                @SerializedName("data") val data: Data? = null
            ) {
                data class Data(
                    @SerializedName("id") val id: String? = null,
                    @SerializedName("type") val type: String? = null
                )
            }

            data class Teacher(
                @SerializedName("data") val data: Data? = null
            ) {
                data class Data(
                    @SerializedName("id") val id: String? = null,
                    @SerializedName("type") val type: String? = null
                )
            }

            data class Trailer(
                @SerializedName("data") val data: Data? = null
            ) {
                data class Data(
                    @SerializedName("id") val id: String? = null,
                    @SerializedName("type") val type: String? = null
                )
            }

            data class User(
                @SerializedName("data") val data: Data? = null
            ) {
                data class Data(
                    @SerializedName("id") val id: String? = null,
                    @SerializedName("type") val type: String? = null
                )
            }
        }
    }

    /**
     * Side records that relationship references can be resolved against. Only name and lastName
     * are mapped from their attributes, and Gson skips any other keys.
     */
    data class Included(
        @SerializedName("id") val id: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("attributes") val attributes: Attributes? = null
    ) {
        data class Attributes(
            @SerializedName("name") val name: String? = null,
            @SerializedName("lastName") val lastName: String? = null
        )
    }

    /**
     * Paging info for the whole result set rather than for the current page of data.
     */
    data class Meta(
        @SerializedName("page") val page: Page? = null,
        @SerializedName("totalItems") val totalItems: Int? = null
    ) {
        /**
         * Each field is parsed on its own, so JSON such as {"number":2} leaves last and size null.
         * Any paging logic must handle each one being missing.
         */
        data class Page(
            @SerializedName("last") val last: Int? = null,
            @SerializedName("number") val number: Int? = null,
            @SerializedName("size") val size: Int? = null
        )
    }
}
