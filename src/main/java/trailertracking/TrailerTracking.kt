package trailertracking

import landingsupport.TrailerEventData

/** The trailer event's parameters, under the names the analytics destinations take. */
fun TrailerEventData.toTrackingParams(): Array<Pair<String, Any?>> = arrayOf(
    "course_id" to courseId,
    "course_title" to courseTitle,
    "category_id" to categoryId,
    "course_language" to courseLanguage,
    "audio_language" to audioLanguage,
    "is_original_audio" to isOriginalAudio
)
