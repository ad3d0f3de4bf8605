/*
 * Describes one entry inside a discover section as Gson reads it from JSON. DiscoverObjectResponse
 * holds a list of these, and DiscoverResponse holds the sections. Each property is bound to the
 * JSON key of the same name. The nested DiscoverUser, LearningPath and Price values are filled by
 * the same reflective pass.
 */
package app.remote.dto

import com.google.gson.annotations.SerializedName

import org.dalririx.courses_core.domain.entities.Price

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * Gson uses; keys absent from the payload keep their defaults, null for every property except
 * basic, which stays false. One flat shape carries keys such as body and link beside tiers and
 * vote counts, so an entry fills only the keys its payload sends and the rest stay at their
 * defaults.
 */
data class DiscoverDataObject(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("link")
    val link: String? = null,

    @SerializedName("thumbnail")
    val thumbnail: String? = null,

    @SerializedName("cover")
    val cover: String? = null,

    @SerializedName("coverAuthorFullName")
    val coverAuthorFullName: String? = null,

    @SerializedName("coverAuthorPermalink")
    val coverAuthorPermalink: String? = null,

    @SerializedName("coverUrl")
    val coverUrl: String? = null,

    @SerializedName("loggedHomeCoverUrl")
    val loggedHomeCoverUrl: String? = null,

    @SerializedName("body")
    val body: String? = null,

    @SerializedName("mainCategoryId")
    val mainCategoryId: Int? = null,

    @SerializedName("appBlogTag")
    val appBlogTag: String? = null,

    @SerializedName("courseIds")
    val courseIds: List<Int>? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("realTier")
    val realTier: Price? = null,

    @SerializedName("baseTier")
    val baseTier: Price? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("isTopSales")
    val isTopSales: Boolean? = null,

    @SerializedName("isNew")
    val isNew: Boolean? = null,

    @SerializedName("user")
    val user: DiscoverUser? = null,

    @SerializedName("learningPath")
    val learningPath: LearningPath? = null,

    @SerializedName("votesUpCount")
    val votesUpCount: Int? = null,

    @SerializedName("purchasesCount")
    val purchasesCount: Int? = null,

    @SerializedName("votesUpRate")
    val votesUpRate: Double? = null,

    @SerializedName("teacher")
    val teacher: DiscoverUser? = null,

    @SerializedName("overallVideoDuration")
    val overallVideoDuration: Int? = null,

    @SerializedName("basic")
    val basic: Boolean = false,

    @SerializedName("coverColor")
    val coverColor: String? = null,

    @SerializedName("aasmState")
    val aasmState: String? = null,

    @SerializedName("startsAt")
    val startsAt: Int? = null,

    @SerializedName("openForPlusV2Until")
    val openForPlusV2Until: Int? = null,

    @SerializedName("creditsToRedeem")
    val creditsToRedeem: Int? = null,
)
