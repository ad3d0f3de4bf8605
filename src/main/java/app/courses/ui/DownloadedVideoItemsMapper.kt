package app.courses.ui

import org.dalririx.courses_core.domain.entities.VideoItem
import org.dalririx.downloadmanager.data.entities.LessonDownload
import io.reactivex.rxjava3.functions.Function

/** Maps a downloaded lessons list into a map keyed by lesson id. */
internal object DownloadedVideoItemsMapper : Function<List<LessonDownload>, Map<Int, VideoItem?>> {
    override fun apply(downloads: List<LessonDownload>): Map<Int, VideoItem?> {
        // Duplicate lesson ids keep the last download; an empty list gives an empty map.
        return downloads.associate {
            val id = it.lessonId
            id to it.videoItem
        }
    }
}
