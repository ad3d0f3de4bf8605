/*
 * Wraps an EventTracker for the course player and builds a video-settings event's parameter pairs
 * from VideoPlayerSettingParams; the builder is a companion function, so it needs no instance.
 */
package app.analytics3

import app.course4.VideoPlayerSettingParams
import app.tracking9.EventTracker

class VideoSettingsTracker (
    private val tracker: EventTracker
) {
    /** The tracker, under the name the course player's view model reads it by. */
    val analytics: EventTracker get() = tracker

    companion object {
        fun buildSettingsParams(params: VideoPlayerSettingParams): Array<Pair<String, Any?>> {
            // The two booleans are encoded differently: original audio as 1 or 0, dubbing
            // availability as "yes" or "no"; the page type is sent by its value.
            return arrayOf(
                "course_id" to params.courseId,
                "lesson_id" to params.lessonId,
                "category_id" to params.categoryId,

                "audio_language" to params.audioLanguage,
                "audio_reproduced" to params.audioReproduced,
                "is_audio_reproduce_original" to if (params.isAudioReproduceOriginal) 1 else 0,
                "is_dubbing_available" to if (params.isDubbingAvailable) "yes" else "no",

                "page_type" to params.pageType.value,

                "setting_selected" to params.settingTypeSelected,

                "audio_selected" to params.audioSelected
            )
        }
    }
}
