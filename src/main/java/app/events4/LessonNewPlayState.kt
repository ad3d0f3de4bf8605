package app.events4

import app.media.MediaItem

/**
 * mediaItem holds a list, and the three flags are independent, so any combination can occur.
 */
data class LessonNewPlayState(
    val mediaItem: List<MediaItem>,
    val onLessonPlayAndPause: Boolean,
    val firstLessonOpen: Boolean,
    val isObmeVexPlay: Boolean
) : LessonStateBase()
