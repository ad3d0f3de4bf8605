/*
 * Builds the shared property set for the player's analytics events and exposes the EventTracker
 * that the handler classes send through. Each handler calls buildEventProperties with its fixed
 * settings and destinations and spreads the result into track under its own event name.
 */
package prinenix

import apierror.ErrorMapper
import app.content3.CoursesDestination
import app.content3.Destination
import app.content3.LandingDestination
import app.content3.ListDestination
import app.adapters.ResponseCourseIds
import app.media.PlayerTrackingInfoParams
import app.media.VideoPlayerSettings
import app.plan.remote.PlanApi
import app.tracking9.EventTracker
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class PrineNixTracker(
    val tracker: EventTracker,
    val repository: PlanApi,
    val errorParser: ErrorMapper,
) {

    /**
     * Returns the repository call for the two slugs, with each response mapped through a
     * ResponseCourseIds built around callback; callback is not called here directly.
     */
    fun fetchPlayerInfo(
        courseSlug: String,
        lessonSlug: String,
        callback: (params: PlayerTrackingInfoParams) -> Unit
    ) = repository
        .fetchPlanPrice(courseSlug, lessonSlug)
        .map(ResponseCourseIds(callback))

    companion object {
        // Used as the "no" value of the 0/1 flags is_trailer and is_audio_original.
        const val DEFAULT_VALUE = 0

        // Gives at most two decimals and drops trailing zeros, so 1.0f becomes "1" and 1.5f
        // becomes "1.5".
        fun formatSpeed(speed: Float): String {
            // Locale.US fixes the decimal separator as a dot whatever the device locale is.
            val symbols = DecimalFormatSymbols(Locale.US)
            val decimalFormat = DecimalFormat("#.##", symbols)
            // An exact tie rounds toward zero, so 1.125f becomes "1.12".
            decimalFormat.roundingMode = RoundingMode.HALF_DOWN
            return decimalFormat.format(speed)
        }

        // Every event gets the same keys in the same order, and only the values vary with the
        // arguments.
        fun buildEventProperties(
            params: PlayerTrackingInfoParams,
            playerInfo: VideoPlayerSettings,
            sourceContext: ListDestination,
            pageContext: Destination,
        ) = arrayOf<Pair<String, Any?>>(
            "unit_id" to params.unitId,
            "course_id" to params.courseId,
            "lesson_id" to params.lessonId,
            "is_trailer" to if (sourceContext is CoursesDestination && pageContext is LandingDestination) 1 else DEFAULT_VALUE,
            "category_id" to params.categoryId,
            "course_type" to when {
                // is_trailer above is 1 only when a CoursesDestination source meets a
                // LandingDestination page, and every other pairing gives 0.
                params.isBasic -> "course_basics"
                else -> "course_originals"
            },
            // "und" is the code for an undetermined language
            "audio_language" to when {
                // An empty player audio language falls back to the params' available language,
                // just as "und" does.
                playerInfo.audioLanguage.isEmpty() || playerInfo.audioLanguage == "und" -> params.availableAudioLanguage
                else -> playerInfo.audioLanguage
            },
            "speed_selector" to formatSpeed(playerInfo.speedSelector),
            "is_audio_original" to if (playerInfo.isAudioOriginal) 1 else DEFAULT_VALUE,
            "subtitles_language" to playerInfo.subtitlesLanguage,
            "video_total_duration_sec" to playerInfo.videoTotalDurationSec,
            "page_type" to sourceContext.key,
            "page_subtype" to pageContext.key,
        )
    }

    /** The event tracker, under the name the player callbacks track through. */
    val analytics: EventTracker get() = tracker
}
