/*
 * Gson model of a paged category list response: category entries with an id, a type and
 * attributes, plus a meta block with the total item count and page details. The attributes hold
 * names, a purchase count and a nested cover image URL.
 */
package app.course.api

import com.google.gson.annotations.SerializedName

data class CategoryResponse(
    @SerializedName("data")
    val data: List<Data>? = null,

    @SerializedName("meta")
    val meta: Meta? = null
) {
    data class Data(
        @SerializedName("id")
        val id: String? = null,

        @SerializedName("type")
        val type: String? = null,

        @SerializedName("attributes")
        val attributes: Attributes? = null
    ) {
        data class Attributes(
            @SerializedName("name")
            val name: String? = null,

            @SerializedName("nameEn")
            val nameEn: String? = null,

            @SerializedName("coursesPurchasesCount")
            val coursesPurchasesCount: Int? = null,

            @SerializedName("coverImgproxy")
            val coverImgproxy: CoverImgproxy? = null
        ) {
            /**
             * The cover URL sits three levels below the attributes, so readers must null-check
             * coverImgproxy, original and url in turn.
             */
            data class CoverImgproxy(
                @SerializedName("original")
                val original: Original? = null
            ) {
                data class Original(
                    @SerializedName("url")
                    val url: String? = null
                )
            }
        }
    }

    data class Meta(
        @SerializedName("totalItems")
        val totalItems: Int? = null,

        @SerializedName("page")
        val page: Page? = null
    ) {
        /**
         * The page number, size and last page are stored as sent, and nothing here checks that
         * number stays within last.
         */
        data class Page(
            @SerializedName("number")
            val number: Int? = null,

            @SerializedName("size")
            val size: Int? = null,

            @SerializedName("last")
            val last: Int? = null
        )
    }
}
