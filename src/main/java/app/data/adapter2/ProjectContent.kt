/*
 * Models a project record with its course, cover, author, recent comments and content items as
 * nested data classes, and exposes it through Data.CourseInfoData. Every property is nullable and
 * has no default, so each constructor call must pass every argument, using null where a value is
 * absent.
 */
package app.data.adapter2

import api.Data

data class ProjectContent(
    val id: String?,
    val name: String?,
    val course: Course2?,
    val cover: CoverImage?,
    val `public`: Boolean?,
    val sharedVisibility: Boolean?,
    val featured: Boolean?,
    val madeAt: Int?,
    val url: String?,
    val user: User2?,
    val votesCount: Int?,
    val publishedCommentsCount: Int?,
    val latestComments: List<LatestComment?>?,
    val createdAt: Int?,
    val firstDisplayableContentItem: FirstDisplayableContentItem?,
    val contentItems: List<ContentItem?>?,
    val votedByUser: Boolean?
): Data.CourseInfoData {
    /**
     * A getter with no backing field, so it is left out of equals, hashCode, copy and the
     * componentN functions.
     */
    val isPublic: Boolean? get() = `public`

    /**
     * The item kind is stored twice: as the itemType number and as humanizedItemType text.
     */
    data class ContentItem(
        val id: String?,
        val itemType: Int?,
        val humanizedItemType: String?,
        val url: String?,
        val embedType: String?,
        val embedThumbnailUrlHq: String?,
        val htmlContent: String?,
        val caption: String?,
        val s3ImageWidth: Int?,
        val s3ImageHeight: Int?,
        val s3ImageMainColor: String?
    )

    /**
     * The comment author is a TeacherUser, not the User2 type used for the project owner.
     */
    data class LatestComment(
        val id: String?,
        val body: String?,
        val bodyMd: String?,
        val language: String?,
        val votedByUser: Boolean?,
        val createdAt: Int?,
        val user: TeacherUser?
    )

    data class FirstDisplayableContentItem(
        val id: String?
    )

    /**
     * realTier and baseTier have identical fields but different types, so a RealTier never equals
     * a BaseTier holding the same values.
     */
    data class Course2(
        val id: String?,
        val title: String?,
        val mainCategory: MainCategory?,
        val areas: List<Area2?>?,
        val cover: Cover?,
        val coverColor: String?,
        val isTopSales: Boolean?,
        val purchasesCount: Int?,
        val realTier: RealTier?,
        val baseTier: BaseTier?,
        val votesUpCount: Int?,
        val votesUpRate: Double?,
        val isBasic: Boolean?,
        val teacher: Teacher2?,
        val overallVideoDuration: Int?,
        val aasmState: String?,
        val startsAt: Int?,
        val highlighted: Boolean?,
        val userAccess: Boolean?
    )

    /**
     * CoverImage has the same shape as Cover but is a separate type. Data-class equality also checks
     * the class, so a CoverImage never equals a Cover holding the same URLs.
     */
    data class CoverImage(
        val imgproxyUrl: List<String?>?
    )

    data class BaseTier(
        val tierStem: String?,
        val tierName: String?,
        val countryCode: String?,
        val currencyCode: String?,
        val retailPrice: Double?
    )

    /**
     * Area2 and MainCategory each wrap only an id, but as separate classes they never compare
     * equal.
     */
    data class Area2(
        val id: String?
    )

    data class RealTier(
        val tierStem: String?,
        val tierName: String?,
        val countryCode: String?,
        val currencyCode: String?,
        val retailPrice: Double?
    )

    data class MainCategory(
        val id: String?
    )

    /**
     * Holds only the display name, unlike TeacherUser.
     */
    data class Teacher2(
        val fullNameOrPermalink: String?
    )

    /**
     * imgproxyUrl may itself be null and may hold null elements, so callers must check both.
     */
    data class Cover(
        val imgproxyUrl: List<String?>?
    )

    /**
     * TeacherUser is not User2: it carries isTeacher and proPlus but has no isFollowing.
     */
    data class TeacherUser(
        val id: String?,
        val email: String?,
        val permalink: String?,
        val avatarUrl: List<String>?,
        val avatarImgproxyUrl: List<String>?,
        val fullNameOrPermalink: String?,
        val isTeacher: Boolean?,
        val proPlus: Boolean?
    )

    /**
     * The avatar lists may be null, but any list present holds only non-null strings.
     */
    data class User2(
        val id: String?,
        val email: String?,
        val permalink: String?,
        val avatarUrl: List<String>?,
        val avatarImgproxyUrl: List<String>?,
        val fullNameOrPermalink: String?,
        val isFollowing: Boolean?
    )
}
