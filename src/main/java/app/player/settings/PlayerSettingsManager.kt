package app.player.settings

import app.media.MediaItem

class PlayerSettingsManager(val subtitleHelper: SubtitleHelper,
                            val audioHelper: AudioTrackHelper,
                            val videoResolutionHelper: VideoResolutionHelper,
                            val speedHelper: SpeedHelper,
                            val mediaItemHelper: MediaItemHelper
) {

    /**
     * Overwrites the stored course id, lesson id and duration; the ids are saved as strings.
     */
    fun setMediaItem(mediaItem: MediaItem) {
        val localStorage = mediaItemHelper.preferences.localStorage
        localStorage.putString2("MEDIA_COURSE_ID", mediaItem.courseId.toString())
        localStorage.putString2("MEDIA_LESSON_ID", mediaItem.lessonId.toString())
        // The value comes before the key here, unlike putString2.
        localStorage.putInt2(mediaItem.duration, "MEDIA_LESSON_DURATION")
    }
}
