/*
 * Each extension property reads one field of a generated GetCourseBasicLanding type and returns it
 * unchanged, nulls included. Nothing is converted, parsed or defaulted. Which response field feeds
 * which name is decided only by these lines. Changing a field here changes what the matching
 * Course argument receives, without touching the query or its caller.
 */
package app.courses.mapper2

import app.course3.GetCourseBasicLandingQuery.Course2
import app.course3.GetCourseBasicLandingQuery.Cover
import app.course3.GetCourseBasicLandingQuery.Data
import app.course3.GetCourseBasicLandingQuery.Icon2
import app.course3.GetCourseBasicLandingQuery.MainCategory
import app.course3.GetCourseBasicLandingQuery.Node
import app.course3.GetCourseBasicLandingQuery.Review2
import app.course3.GetCourseBasicLandingQuery.Software2
import app.course3.GetCourseBasicLandingQuery.TeacherBrief
import app.course3.GetCourseBasicLandingQuery.TeacherCover
import app.course3.GetCourseBasicLandingQuery.TeacherDetails
import app.course3.GetCourseBasicLandingQuery.User2
import app.course3.GetCourseBasicLandingQuery.VideoItem2

/*
 * The names under which CourseApiImpl.getBasicLanding reads the GetCourseBasicLanding response,
 * each one the response field that fills the Course constructor argument it is passed as.
 */

internal val Data.courses: Course2? get() = course

/**
 * The declared types match the response fields they read, such as String?, List<String>?,
 * Boolean?, Int? or Double?. Changing a source field's type in the query therefore breaks
 * compilation here rather than at runtime.
 */
internal val Node.slug: String? get() = aasmState
internal val Node.imageUrls: List<String>? get() = availableAudioLanguages
internal val Node.isFree: Boolean? get() = availableForPurchaseByUser
internal val Node.isNew: Boolean? get() = isBasic
internal val Node.isPopular: Boolean? get() = isTopSales
internal val Node.isPublished: Boolean? get() = highlighted
internal val Node.category: MainCategory? get() = mainCategory
internal val Node.studentsCount: Int? get() = openUntil
internal val Node.lessonsCount: Int? get() = courseLessonsCount
internal val Node.unitsCount: Int? get() = overallVideoDuration
internal val Node.isBestseller: Boolean? get() = purchasedByUser
internal val Node.rating: Double? get() = votesUpRate
internal val Node.positiveReviewsCount: Int? get() = purchasesCount
/**
 * This property has no declared type, so it takes whatever type the query's courses field has.
 */
internal val Node.relatedCourses get() = courses
internal val Node.projectsCount: Int? get() = startsAt
internal val Node.languageId: Int? get() = reviewsCount
internal val Node.subtitleLanguages: List<String>? get() = availableSubtitleLanguages
internal val Node.audioLanguage: String? get() = educationalLevel
internal val Node.publishedAt: String? get() = url
internal val Node.hasCertificate: Boolean? get() = userAccess
internal val Node.updatedAt: String? get() = language
internal val Node.introduction: String? get() = shortDescription
internal val Node.content: String? get() = descriptionHtml
internal val Node.requirements: String? get() = descriptionMd
internal val Node.targetAudience: String? get() = whatIsIncludedMd
internal val Node.materials: String? get() = whatIsCourseProjectMd
internal val Node.learningGoals: String? get() = whoIsThisCourseForMd
internal val Node.skills: String? get() = prerequisitesMd
/**
 * As with relatedCourses, the type of video follows the response field videoItem.
 */
internal val Node.video get() = videoItem
internal val Node.totalDuration: Int? get() = courseResourcesCount
internal val Node.downloadsCount: Int? get() = courseTasksCount
internal val Node.trailerUrl: String? get() = teacherRole
/**
 * The type of coTeachers follows the response field teachers.
 */
internal val Node.coTeachers get() = teachers
internal val Node.thumbnail: TeacherCover? get() = teacherCover
internal val Node.discountPercentage: Int? get() = saleExpirationDate
internal val Node.isOnSale: Boolean? get() = saleExpirationDateCountdown
internal val Node.level: Int? get() = courseUnitsCount
internal val Node.lessonsDuration: Int? get() = openForPlusV2Until
internal val Node.isPurchased: Boolean? get() = specialization
internal val Node.isInWishlist: Boolean? get() = guidedProject

/**
 * Both cover types return the whole imgproxyUrl list; choosing one URL is left to the caller.
 */
internal val Cover.urls: List<String>? get() = imgproxyUrl
internal val TeacherCover.urls: List<String>? get() = imgproxyUrl

/**
 * A review's three properties read body, createdAt and voteUp, each as the response gives it.
 */
internal val Review2.text: String? get() = body
internal val Review2.rating: Int? get() = createdAt
internal val Review2.isPositive: Boolean? get() = voteUp

/**
 * A user keeps the whole avatar list, and username returns the id field.
 */
internal val User2.avatarUrls: List<String>? get() = avatarUrl
internal val User2.name: String? get() = fullNameOrPermalink
internal val User2.username: String? get() = id

/**
 * TeacherBrief and TeacherDetails expose the same four names from the same four fields. A change
 * to one type's mapping usually belongs in the other as well.
 */
internal val TeacherBrief.name: String? get() = fullNameOrPermalink
internal val TeacherBrief.avatarUrls: List<String>? get() = avatarImgproxyUrl
internal val TeacherBrief.headline: String? get() = aboutMe
internal val TeacherBrief.username: String? get() = id

internal val TeacherDetails.name: String? get() = fullNameOrPermalink
internal val TeacherDetails.avatarUrls: List<String>? get() = avatarImgproxyUrl
internal val TeacherDetails.headline: String? get() = aboutMe
internal val TeacherDetails.username: String? get() = id

/**
 * A software's logo is its icon, and the icon's url is its s100x100 field. The two reads chain
 * when the logo URL is needed.
 */
internal val Software2.logo: Icon2? get() = icon
internal val Icon2.url: String? get() = s100x100

/**
 * The video's url is read from its thumbnailUrl field.
 */
internal val VideoItem2.url: String? get() = thumbnailUrl
