package course.model

import org.dalririx.courses_core.domain.entities.Area
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.CourseContent
import org.dalririx.courses_core.domain.entities.CourseDescription
import org.dalririx.courses_core.domain.entities.Price
import org.dalririx.courses_core.domain.entities.Review
import org.dalririx.courses_core.domain.entities.Software
import org.dalririx.courses_core.domain.entities.Teacher
import org.dalririx.courses_core.domain.entities.VideoItem

/**
 * Only id and purchaseValidated have no default, so every construction must supply both.
 * mainCategory falls back to 0 rather than null, while every other field defaults to null, so
 * callers must treat null as absent data, not as an empty list or false. The aldaRen and
 * availableSubtitleLanguages lists may also hold null elements. Equality and copy cover every
 * field, so two instances sharing an id can still differ.
 */
data class MyCourse(
    val id: Int,
    val title: String? = null,
    val aasmState: String? = null,
    val availableAudioLanguage: String? = null,
    val isBasic: Boolean? = null,
    val isTopSales: Boolean? = null,
    val highlighted: Boolean? = null,
    val mainCategory: Int = 0,
    val categories: List<Category>? = null,
    val openUntil: Int? = null,
    val nonPurchaseable: Boolean? = null,
    val directoryHidden: Boolean? = null,
    val courseLessonsCount: Int? = null,
    val overallVideoDuration: Int? = null,
    val cover: String? = null,
    val purchasedPrice: String? = null,
    val teacher: Teacher? = null,
    val teacherRole: String? = null,
    val votesUpRate: Double? = null,
    val votesUpCount: Int? = null,
    val purchasesCount: Int? = null,
    val colorPlaceHolder: String? = null,
    val courseContent: CourseContent? = null,
    val aldaRen: List<Course?>? = null,
    val basicCourseNumber: Int? = null,
    val realPrice: Double? = null,
    val realTier: Price? = null,
    val tierInApp: Price? = null,
    val realTierUSA: Price? = null,
    val tierInAppUSA: Price? = null,
    val reviews: List<Review>? = null,
    val startsAt: Int? = null,
    val totalReview: Int? = null,
    val availableSubtitleLanguages: List<String?>? = null,
    val educationalLevel: String? = null,
    val url: String? = null,
    val userAccess: Boolean? = null,
    val forum: Int? = null,
    val software: List<Software>? = null,
    val area: List<Area>? = null,
    val courseDescription: CourseDescription? = null,
    val whatIsIncludedHtml: String? = null,
    val whatIsCourseProjectHtml: String? = null,
    val whoIsThisCourseForHtml: String? = null,
    val prerequisitesHtml: String? = null,
    val videoItem: VideoItem? = null,
    val purchaseValidated: Boolean
) {
    // The fields under the names the my-courses list reads them by, each in the row field it fills.
    /** Whether the user may open the course: its purchase is validated. */
    val isAvailable: Boolean get() = purchaseValidated
    /** The course's publishing state ("released", "published", ...). */
    val status: String? get() = aasmState
    val color: String? get() = colorPlaceHolder
    /** The course's category id. */
    val count: Int get() = mainCategory
    /** The number of lessons of the course. */
    val progress: Int? get() = courseLessonsCount
    val imageUrl: String? get() = cover
    /** When the course starts. */
    val lessonCount: Int? get() = startsAt
}
