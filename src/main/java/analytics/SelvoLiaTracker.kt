package analytics

import analyticsutils.AudioLanguageChangedEvent

/** The course player's analytics parameters. */
object SelvoLiaTracker {
    /** The parameters of a changed audio language, in the keys the video settings events use. */
    fun audioLanguageParams(event: AudioLanguageChangedEvent): Array<Pair<String, Any?>> = arrayOf(
        "course_id" to event.courseId,
        "lesson_id" to event.videoId,
        "category_id" to event.categoryId,
        "audio_language" to event.courseLanguage,
        "audio_reproduced" to event.audioLanguage,
        "is_audio_reproduce_original" to if (event.isOriginalAudio) 1 else 0,
        "is_dubbing_available" to if (event.supportsDubbing) "yes" else "no",
        "page_type" to event.origin.pageType.value,
        "audio_selected" to event.actionId
    )
}
