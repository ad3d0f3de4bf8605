/*
 * Carries one item of a category block as Gson maps it from JSON, with each property bound to the
 * key named in its @SerializedName. Nearly every property is nullable with a null default, so a
 * partly filled item still builds; only basic is non-null, defaulting to false. Nested
 * CategoryUser and Price values are held as given. Equality, hashing and text form are written out
 * by hand across all twenty-nine properties, private ones included.
 */
package app.learning

import com.google.gson.annotations.SerializedName
import org.dalririx.courses_core.domain.entities.Price

/**
 * The three private properties cannot be read from outside, yet they still take part in equals,
 * hashCode and toString, so two items that differ only in them are unequal.
 */
class CategoryDataObject(
    @SerializedName("title") val title: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("thumbnail") val thumbnail: String? = null,
    @SerializedName("cover") val cover: String? = null,
    @SerializedName("coverAuthorFullName") private val coverAuthorFullName: String? = null,
    @SerializedName("coverAuthorPermalink") private val coverAuthorPermalink: String? = null,
    @SerializedName("coverUrl") val coverUrl: String? = null,
    @SerializedName("loggedHomeCoverUrl") val loggedHomeCoverUrl: String? = null,
    @SerializedName("body") val body: String? = null,
    @SerializedName("mainCategoryId") val mainCategoryId: Int? = null,
    @SerializedName("appBlogTag") private val appBlogTag: String? = null,
    @SerializedName("courseIds") val courseIds: List<Int>? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("realTier") val realTier: Price? = null,
    @SerializedName("baseTier") val baseTier: Price? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("isTopSales") val isTopSales: Boolean? = null,
    @SerializedName("isNew") val isNew: Boolean? = null,
    @SerializedName("user") val user: CategoryUser? = null,
    @SerializedName("votesUpCount") val votesUpCount: Int? = null,
    @SerializedName("purchasesCount") val purchasesCount: Int? = null,
    @SerializedName("votesUpRate") val votesUpRate: Double? = null,
    @SerializedName("teacher") val teacher: CategoryUser? = null,
    @SerializedName("overallVideoDuration") val overallVideoDuration: Int? = null,
    @SerializedName("basic") val basic: Boolean = false,
    @SerializedName("coverColor") val coverColor: String? = null,
    @SerializedName("aasmState") val aasmState: String? = null,
    @SerializedName("startsAt") val startsAt: Int? = null,
    @SerializedName("openForPlusV2Until") val openForPlusV2Until: Int? = null
) {

    // Compares property by property in declaration order and returns false at the first mismatch;
    // null or anything that is not a CategoryDataObject is unequal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryDataObject) return false

        if (title != other.title) return false
        if (link != other.link) return false
        if (thumbnail != other.thumbnail) return false
        if (cover != other.cover) return false
        if (coverAuthorFullName != other.coverAuthorFullName) return false
        if (coverAuthorPermalink != other.coverAuthorPermalink) return false
        if (coverUrl != other.coverUrl) return false
        if (loggedHomeCoverUrl != other.loggedHomeCoverUrl) return false
        if (body != other.body) return false
        if (mainCategoryId != other.mainCategoryId) return false
        if (appBlogTag != other.appBlogTag) return false
        // List equality goes element by element in order, so the same ids in a different order
        // make items unequal, and a null list differs from an empty one.
        if (courseIds != other.courseIds) return false
        if (id != other.id) return false
        // Price values compare through Price's own equals, so this result depends on how that type
        // defines equality.
        if (realTier != other.realTier) return false
        if (baseTier != other.baseTier) return false
        if (name != other.name) return false
        if (isTopSales != other.isTopSales) return false
        if (isNew != other.isNew) return false
        if (user != other.user) return false
        if (votesUpCount != other.votesUpCount) return false
        if (purchasesCount != other.purchasesCount) return false
        if (votesUpRate != other.votesUpRate) return false
        if (teacher != other.teacher) return false
        if (overallVideoDuration != other.overallVideoDuration) return false
        // basic is non-null, so it compares directly with no null case.
        if (basic != other.basic) return false
        if (coverColor != other.coverColor) return false
        if (aasmState != other.aasmState) return false
        if (startsAt != other.startsAt) return false
        if (openForPlusV2Until != other.openForPlusV2Until) return false

        return true
    }

    // Folds each property in the same order as equals: result = 31 * result + hash, with null
    // counted as 0 and Int overflow wrapping silently. Objects that are equal under equals get the
    // same hash because both methods use the same properties.
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (thumbnail?.hashCode() ?: 0)
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + (coverAuthorFullName?.hashCode() ?: 0)
        result = 31 * result + (coverAuthorPermalink?.hashCode() ?: 0)
        result = 31 * result + (coverUrl?.hashCode() ?: 0)
        result = 31 * result + (loggedHomeCoverUrl?.hashCode() ?: 0)
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + (mainCategoryId?.hashCode() ?: 0)
        result = 31 * result + (appBlogTag?.hashCode() ?: 0)
        // The list's hash is built from its elements in order, so reordering courseIds usually
        // changes it.
        result = 31 * result + (courseIds?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (realTier?.hashCode() ?: 0)
        result = 31 * result + (baseTier?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (isTopSales?.hashCode() ?: 0)
        result = 31 * result + (isNew?.hashCode() ?: 0)
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + (votesUpCount?.hashCode() ?: 0)
        result = 31 * result + (purchasesCount?.hashCode() ?: 0)
        result = 31 * result + (votesUpRate?.hashCode() ?: 0)
        result = 31 * result + (teacher?.hashCode() ?: 0)
        result = 31 * result + (overallVideoDuration?.hashCode() ?: 0)
        // Boolean hashing gives 1231 for true and 1237 for false; if every earlier property is
        // null, result is 0 here and becomes 1237 when basic is false.
        result = 31 * result + basic.hashCode()
        result = 31 * result + (coverColor?.hashCode() ?: 0)
        result = 31 * result + (aasmState?.hashCode() ?: 0)
        result = 31 * result + (startsAt?.hashCode() ?: 0)
        result = 31 * result + (openForPlusV2Until?.hashCode() ?: 0)
        return result
    }

    // Prints every property, private ones too, with nested objects shown through their own
    // toString.
    override fun toString(): String {
        return "CategoryDataObject(title=$title, link=$link, thumbnail=$thumbnail, cover=$cover, coverAuthorFullName=$coverAuthorFullName, coverAuthorPermalink=$coverAuthorPermalink, coverUrl=$coverUrl, loggedHomeCoverUrl=$loggedHomeCoverUrl, body=$body, mainCategoryId=$mainCategoryId, appBlogTag=$appBlogTag, courseIds=$courseIds, id=$id, realTier=$realTier, baseTier=$baseTier, name=$name, isTopSales=$isTopSales, isNew=$isNew, user=$user, votesUpCount=$votesUpCount, purchasesCount=$purchasesCount, votesUpRate=$votesUpRate, teacher=$teacher, overallVideoDuration=$overallVideoDuration, basic=$basic, coverColor=$coverColor, aasmState=$aasmState, startsAt=$startsAt, openForPlusV2Until=$openForPlusV2Until)"
    }
}
