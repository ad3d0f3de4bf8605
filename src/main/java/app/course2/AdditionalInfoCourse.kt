/*
 * Holds one GraphQL fragment result for Apollo as a tree of immutable data classes: the outer
 * class implements Fragment.Data, and each nested object selection becomes its own nested class.
 * Nearly every field is nullable, so callers must null-check each level before reading deeper
 * values.
 */
package app.course2

import com.apollographql.apollo3.api.Fragment

/**
 * List nullability differs by field: reviews, availableSubtitleLanguages, areas and softwares may
 * contain null entries, while courses and courseUnits may be null as a whole but hold only
 * non-null elements.
 */
data class AdditionalInfoCourse(
	val isTopSales: Boolean?,
	val highlighted: Boolean?,
	val realPrice: Double?,
	val courseResourcesCount: Int?,
	val courseTasksCount: Int?,
	val proProgramCreditsToRedeem: Int?,
	val realTier: RealTier?,
	val baseTier: BaseTier?,
	val realTierForUsa: RealTierForUsa?,
	val baseTierForUsa: BaseTierForUsa?,
	val reviews: List<Review2?>?,
	val reviewsCount: Int?,
	val availableSubtitleLanguages: List<String?>?,
	val availableForPurchaseByUser: Boolean?,
	val educationalLevel: String?,
	val areas: List<Area2?>?,
	val userAccess: Boolean?,
	val url: String?,
	val forum: Forum?,
	val softwares: List<Software2?>?,
	val shortDescription: String?,
	val descriptionHtml: String?,
	val whatIsIncludedHtml: String?,
	val whatIsCourseProjectHtml: String?,
	val whoIsThisCourseForHtml: String?,
	val prerequisitesHtml: String?,
	val videoItem: VideoItem2?,
	val courses: List<Course2>?,
	val courseUnits: List<CourseUnit2>?,
	val finalProject: FinalProject2?,
	val descriptionMd: String?,
	val whatIsIncludedMd: String?,
	val whatIsCourseProjectMd: String?,
	val whoIsThisCourseForMd: String?,
	val prerequisitesMd: String?,
	val saleExpirationDate: Int?,
	val saleExpirationDateCountdown: Boolean?,
	val openForPlusV2Until: Int?
):Fragment.Data {
	/**
	 * The four tier classes have identical fields but are distinct types, so a value of one cannot
	 * be passed where another is expected; shared logic must read the fields separately.
	 */
	data class RealTier(
		val tierStem: String?,
		val tierName: String?,
		val countryCode: String?,
		val currencyCode: String?,
		val retailPrice: Double?
	)

	data class BaseTier(
		val tierStem: String?,
		val tierName: String?,
		val countryCode: String?,
		val currencyCode: String?,
		val retailPrice: Double?
	)

	data class RealTierForUsa(
		val tierStem: String?,
		val tierName: String?,
		val countryCode: String?,
		val currencyCode: String?,
		val retailPrice: Double?
	)

	data class BaseTierForUsa(
		val tierStem: String?,
		val tierName: String?,
		val countryCode: String?,
		val currencyCode: String?,
		val retailPrice: Double?
	)

	data class Review2(
		val body: String?,
		val createdAt: Int?,
		val voteUp: Boolean?,
		val user: User2?
	)

	data class Area2(
		val id: String?
	)

	data class Forum(
		val id: String?
	)

	data class Software2(
		val icon: Icon2?,
		val name: String?
	)

	/**
	 * Only typename and the nested fragment are non-null here; the trailer's actual fields are
	 * reached through trailerFragment, not on this class.
	 */
	data class VideoItem2(
		val typename: String,
		val trailerFragment: TrailerFragment
	)

	/**
	 * Each child course exposes its fields through courseChild, with typename alongside it.
	 */
	data class Course2(
		val typename: String,
		val courseChild: CourseChild
	)

	data class CourseUnit2(
		val id: String?,
		val title: String?,
		val body: String?,
		val courseLessons: List<CourseLesson?>?
	)

	data class FinalProject2(
		val id: String?,
		val title: String?,
		val body: String?,
		val videoItem: FinalProjectVideoItem?
	)

	data class User2(
		val fullNameOrPermalink: String?,
		val avatarImgproxyUrl: List<String?>?,
		val id: String?
	)

	data class Icon2(
		val s100x100: String?
	)

	data class CourseLesson(
		val id: String?,
		val title: String?,
		val body: String?,
		val isPublic: Boolean?,
		val videoItem: LessonVideoItem?
	)

	/**
	 * Both video-item wrappers hold the same BasicVideoItemFragment, yet they remain separate
	 * types, as the tier classes are.
	 */
	data class LessonVideoItem(
		val __typename: String,
		val basicVideoItemFragment: BasicVideoItemFragment
	)

	data class FinalProjectVideoItem(
		val __typename: String,
		val basicVideoItemFragment: BasicVideoItemFragment
	)
}
