/*
 * Builds the record that the player's audio-language analytics read, and
 * SelvoLiaTracker.audioLanguageParams turns it into event parameters.
 */
package analyticsutils

import analyticsevents.VideoOrigin

/** What is sent when the audio language of a video changes. */
data class AudioLanguageChangedEvent(
    val courseId: Int,
    val videoId: Int,
    val categoryId: Int,
    val courseLanguage: String,
    val audioLanguage: String,
    val isOriginalAudio: Boolean,
    val supportsDubbing: Boolean,
    val origin: VideoOrigin,
    val actionId: String?
)

/**
 * Takes the constructor's arguments in the same order, except that actionId defaults to null, so
 * callers with no selected action can leave it out.
 */
fun audioLanguageChangedEvent(
    courseId: Int,
    videoId: Int,
    categoryId: Int,
    courseLanguage: String,
    audioLanguage: String,
    isOriginalAudio: Boolean,
    supportsDubbing: Boolean,
    origin: VideoOrigin,
    actionId: String? = null
) = AudioLanguageChangedEvent(
    courseId, videoId, categoryId, courseLanguage, audioLanguage, isOriginalAudio, supportsDubbing, origin, actionId
)
