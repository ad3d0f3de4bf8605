/*
 * Filters a lesson list through the use case's filterWithVideoItem. The companion object delegates
 * to DownloadedVideoItemsMapper, so it turns a downloads list into a map keyed by lesson id.
 */
package app.courses.ui

import org.dalririx.courses_core.domain.entities.Lesson
import org.dalririx.courses_core.domain.entities.VideoItem
import org.dalririx.downloadmanager.data.entities.LessonDownload
import io.reactivex.rxjava3.functions.Function

internal class LessonDownloadsMapper(val useCase: LessonDownloadUseCase) : Function<List<Lesson>, List<Lesson>> {
    override fun apply(it: List<Lesson>) = useCase.filterWithVideoItem(it)

    /** Downloaded lessons keyed by lesson id, as DownloadedVideoItemsMapper gives them. */
    companion object : Function<List<LessonDownload>, Map<Int, VideoItem?>> by DownloadedVideoItemsMapper
}
