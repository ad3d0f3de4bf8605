package app.course.mapper3

import app.course2.AdditionalInfoCourse
import org.dalririx.courses_core.domain.entities.Area
import org.dalririx.courses_core.domain.entities.AudioAsset
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.CourseContent
import org.dalririx.courses_core.domain.entities.CourseDescription
import org.dalririx.courses_core.domain.entities.Price
import org.dalririx.courses_core.domain.entities.Review
import org.dalririx.courses_core.domain.entities.Software
import org.dalririx.courses_core.domain.entities.VideoAsset
import org.dalririx.courses_core.domain.entities.VideoItem

/*
 * The landing detail under the names CourseDetailMapper uses. The additional-info fragment does
 * not select the rating, certificate or sale fields: they read as null.
 */

val AdditionalInfoCourse.rating: Double?
    get() = null

val AdditionalInfoCourse.hasCertificate: Boolean?
    get() = null

val AdditionalInfoCourse.isOnSale: Boolean?
    get() = null

val AdditionalInfoCourse.saleEndsAt: Int?
    get() = null

/** A trailer audio track: the language is its locale and the download URL its stream URL. */
fun AudioAsset(id: Int, language: String?, downloadUrl: String?, original: Boolean?, name: String?): AudioAsset =
    AudioAsset(id = id, url = downloadUrl, locale = language, original = original, name = name)

/** A trailer video item: audioAssets are its audio tracks. */
fun VideoItem(
    id: Int,
    duration: Int?,
    videoAssets: List<VideoAsset>?,
    audioAssets: List<AudioAsset>?,
    m3u8Url: String?,
    thumbnailUrl: String?
): VideoItem = VideoItem(
    id = id,
    duration = duration,
    videoAssets = videoAssets,
    audioAsset = audioAssets,
    _thumbnailUrl = thumbnailUrl,
    m3u8Url = m3u8Url
)

/**
 * This course with the landing detail layered on, under the detail mapper's names: highlighted,
 * content, relatedCourses, forumId, softwares, areas, description and trailer go to this class's
 * fields, the base tiers are the in-app tiers and saleEndsAt the sale's end. rating, hasCertificate,
 * proProgramCreditsToRedeem and isOnSale have no field here and are not kept.
 */
@Suppress("UNUSED_PARAMETER")
fun Course.copy(
    availableForPurchaseByUser: Boolean?,
    isTopSales: Boolean?,
    highlighted: Boolean?,
    content: CourseContent?,
    relatedCourses: List<Course?>?,
    realPrice: Double?,
    rating: Double?,
    realTier: Price?,
    baseTier: Price?,
    realTierForUsa: Price?,
    baseTierForUsa: Price?,
    reviews: List<Review>?,
    reviewsCount: Int?,
    availableSubtitleLanguages: List<String?>?,
    educationalLevel: String?,
    url: String?,
    hasCertificate: Boolean?,
    forumId: Int?,
    softwares: List<Software>?,
    areas: List<Area>?,
    description: CourseDescription?,
    trailer: VideoItem?,
    courseResourcesCount: Int?,
    courseTasksCount: Int?,
    proProgramCreditsToRedeem: Int?,
    isOnSale: Boolean,
    saleEndsAt: Int?
): Course = copy(
    availableForPurchaseByUser = availableForPurchaseByUser,
    isTopSales = isTopSales,
    isHighlighted = highlighted,
    courseContent = content,
    aldaRen = relatedCourses?.filterNotNull(),
    realPrice = realPrice,
    realTier = realTier,
    tierInApp = baseTier,
    realTierUSA = realTierForUsa,
    tierInAppUSA = baseTierForUsa,
    reviews = reviews,
    reviewsCount = reviewsCount,
    availableSubtitleLanguages = availableSubtitleLanguages?.filterNotNull(),
    educationalLevel = educationalLevel,
    url = url,
    forum = forumId,
    software = softwares,
    area = areas,
    courseDescription = description,
    videoItem = trailer,
    courseResourcesCount = courseResourcesCount,
    courseTasksCount = courseTasksCount,
    saleExpirationDate = saleEndsAt
)
