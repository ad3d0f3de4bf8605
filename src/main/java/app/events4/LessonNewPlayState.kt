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
) : LessonStateBase() {
    /** The media queue to play, under the name the course screen's player reads it by. */
    val mediaItems: List<MediaItem> get() = mediaItem
}
