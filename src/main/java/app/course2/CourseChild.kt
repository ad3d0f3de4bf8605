/*
 * Holds one course's data as a GraphQL fragment result, with nested value types for its cover,
 * teacher, category, units with their lessons, and final project. Every property is nullable
 * except the typename and fragment pair on the two video-item types, so a field missing from a
 * response is simply null rather than an error.
 */
package app.course2

import com.apollographql.apollo3.api.Fragment

data class CourseChild(
    val id: String?,
    val title: String?,
    val titleDe: String?,
    val titleEn: String?,
    val titleEs: String?,
    val titlePt: String?,
    val titleFr: String?,
    val titleIt: String?,
    val aasmState: String?,
    val isBasic: Boolean?,
    val openUntil: Int?,
    val courseLessonsCount: Int?,
    val language: String?,
    val availableAudioLanguages: List<String>?,
    val overallVideoDuration: Int?,
    val cover: Cover?,
    val finalPriceInApp: Double?,
    val teacher: Teacher2?,
    val teacherRole: String?,
    val mainCategory: MainCategory?,
    val votesUpRate: Double?,
    val votesUpCount: Int?,
    val purchasesCount: Int?,
    val courseUnits: List<CourseUnit2>?,
    val finalProject: FinalProject2?,
) : Fragment.Data {

    data class Cover(val imgproxyUrl: List<String>?,)

    data class Teacher2(
        val fullNameOrPermalink: String?,
        val avatarImgproxyUrl: List<String>?,
        val id: String?,
    )

    data class MainCategory(val id: String?,)

    /**
     * Units hold lessons, so the content forms a two-level tree of units and then lessons, and
     * each lesson carries its own optional video.
     */
    data class CourseUnit2(
        val id: String?,
        val title: String?,
        val body: String?,
        val courseLessons: List<CourseLesson>?,
    )

    data class CourseLesson(
        val id: String?,
        val title: String?,
        val body: String?,
        val isPublic: Boolean?,
        val videoItem: VideoItem2?
    )

    data class FinalProject2(
        val id: String?,
        val title: String?,
        val body: String?,
        val videoItem: FinalProjectVideoItem?,
    )

    /**
     * This has the same shape as VideoItem2 but is a separate type, so a lesson video cannot be
     * passed where a final-project video is expected.
     */
    data class FinalProjectVideoItem(
        val typename: String,
        val basicVideoItemFragment: BasicVideoItemFragment,
    )

    data class VideoItem2(
        val typename: String,
        val basicVideoItemFragment: BasicVideoItemFragment,
    )

}
